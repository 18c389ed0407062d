/*
 * Builds the starting AlertSection. Each call creates two new empty lists, so separate states
 * never share a list.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial invite state: empty lists, nothing in progress and no error.
 */
public final class BatterySection {

    public static AlertSection create() {
        return new AlertSection(false, false, new ArrayList<>(), new ArrayList<>(), false, false, null);
    }

    /**
     * Same as create; the Kotlin reducer asks for it under this name.
     */
    public static AlertSection defaults() {
        return create();
    }
}
