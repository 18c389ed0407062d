/*
 * Builds the starting BikeState with a fresh empty list on every call, so no two states share the
 * same list.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial bike state: no bikes, none selected, not loading and no error.
 */
public final class BikeStateDefaults {

    public static BikeState create() {
        return new BikeState(new ArrayList<>(), null, false, false, false, null);
    }

    /**
     * Same as create; the Kotlin reducer asks for it under this name.
     */
    public static BikeState defaults() {
        return create();
    }
}
