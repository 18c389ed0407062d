/*
 * Builds the starting BatteryState with both flags false, a fresh empty list, three zeros and two
 * nulls.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial battery state: no history and no current state.
 */
public final class BikeBatteryStateDefaults {

    public static BatteryState create() {
        return new BatteryState(false, false, new ArrayList<>(), null, 0, 0, 0, null);
    }
}
