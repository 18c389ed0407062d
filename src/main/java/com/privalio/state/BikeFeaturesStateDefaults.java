/*
 * Builds the starting BikeFeaturesState: both flags false, null features and null error.
 */
package com.privalio.state;

/**
 * Initial state: no features.
 */
public final class BikeFeaturesStateDefaults {

    public static BikeFeaturesState create() {
        return new BikeFeaturesState(false, false, null, null);
    }
}
