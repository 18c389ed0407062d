/*
 * Builds the starting BikeTypeState, for which isSelected returns false.
 */
package com.privalio.state;

/**
 * Initial state: not loading, nothing loaded, no type and no error.
 */
public final class BikeTypeStateDefaults {

    public static BikeTypeState create() {
        return new BikeTypeState(false, false, null, null);
    }
}
