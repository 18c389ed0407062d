/*
 * Builds the starting BikeStateState: flags false, model and error null.
 */
package com.privalio.state;

/**
 * Initial state: no model.
 */
public final class BikeStateStateDefaults {

    public static BikeStateState create() {
        return new BikeStateState(false, false, null, null);
    }
}
