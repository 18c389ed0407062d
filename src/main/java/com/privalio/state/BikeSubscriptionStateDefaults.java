/*
 * Builds the starting BikeSubscriptionState: flags false, a fresh empty list and no error.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial state: no product types.
 */
public final class BikeSubscriptionStateDefaults {

    public static BikeSubscriptionState create() {
        return new BikeSubscriptionState(false, false, new ArrayList<>(), null);
    }
}
