/*
 * Builds the starting RideListResult: flags false, page 0, a new empty list, and null meta and
 * error.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial ride list: no page loaded yet and no rides.
 */
public final class RideSection {

    public static RideListResult create() {
        return new RideListResult(false, false, 0, new ArrayList<>(), null, null);
    }
}
