/*
 * Builds the initial ChartDetailState for the MONTH interval and fills every list with a fresh
 * empty one. A single Date for the current moment is used for the bundle's three dates and also
 * for base, end and start.
 */
package com.privalio.state;

import java.util.ArrayList;
import java.util.Date;

/**
 * Initial chart state: the month around today, with no statistics.
 */
public final class BikeDashboardStateDefaults {

    public static ChartDetailState create() {
        Date now = new Date();
        StatsBundle period = new StatsBundle(now, now, now, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        return new ChartDetailState(false, false, ChartPeriod.MONTH, period, now, now, now, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), null);
    }
}
