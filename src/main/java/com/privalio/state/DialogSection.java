/*
 * Builds the starting WeeklyReportState: both flags false and all five other values null.
 */
package com.privalio.state;

/**
 * Initial report state: no reports.
 */
public final class DialogSection {

    public static WeeklyReportState create() {
        return new WeeklyReportState(false, false, null, null, null, null, null);
    }
}
