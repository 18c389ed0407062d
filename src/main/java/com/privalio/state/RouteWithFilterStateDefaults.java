/*
 * Builds the starting RouteWithFilterState: both flags false, a new empty list and no error.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial state: no locations.
 */
public final class RouteWithFilterStateDefaults {

    public static RouteWithFilterState create() {
        return new RouteWithFilterState(false, false, new ArrayList<>(), null);
    }
}
