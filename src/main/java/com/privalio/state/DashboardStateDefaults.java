/*
 * Builds the starting DashboardState, whose value is null and whose hash is 0.
 */
package com.privalio.state;

/**
 * Initial dashboard state: no value yet.
 */
public final class DashboardStateDefaults {

    public static DashboardState create() {
        return new DashboardState(null);
    }
}
