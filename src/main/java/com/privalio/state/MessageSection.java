package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial statistics state: empty list, not loading and no error.
 */
public final class MessageSection {

    public static BikeStatisticsState create() {
        return new BikeStatisticsState(false, false, new ArrayList<>(), null);
    }
}
