/*
 * Builds a starting LockSection with both flags false, an empty list and null.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial state: no subscriptions.
 */
public final class MapSection {

    public static LockSection create() {
        // Each call passes its own new list, so no two created sections share one.
        return new LockSection(false, false, new ArrayList<>(), null);
    }
}
