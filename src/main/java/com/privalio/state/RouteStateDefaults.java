/*
 * Builds the starting RouteState: both flags false, a new empty list and no error.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial route state: no locations.
 */
public final class RouteStateDefaults {

    public static RouteState create() {
        return new RouteState(false, false, new ArrayList<>(), null);
    }
}
