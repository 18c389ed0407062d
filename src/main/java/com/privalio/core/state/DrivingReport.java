/*
 * Immutable holder for the same four report models that DrivingReportLoadedAction carries, but
 * with no null annotations on its fields or getters. Each model is set once by the constructor and
 * returned as the stored reference.
 */
package com.privalio.core.state;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

/**
 * The four driving reports loaded together: global and user by time of day, and global and user
 * by day of week.
 */
public final class DrivingReport {

    private final CTDrivingBehaviourReportModel globalReport;
    private final CTDrivingBehaviourReportModel userReport;
    private final CTDrivingBehaviourReportModel dailyGlobalReport;
    private final CTDrivingBehaviourReportModel dailyUserReport;

    /**
     * The parameters share one type, so the order must be global, user, daily global, then daily
     * user; any of them may be null, since nothing checks them.
     */
    public DrivingReport(CTDrivingBehaviourReportModel globalReport, CTDrivingBehaviourReportModel userReport,
                         CTDrivingBehaviourReportModel dailyGlobalReport, CTDrivingBehaviourReportModel dailyUserReport) {
        this.globalReport = globalReport;
        this.userReport = userReport;
        this.dailyGlobalReport = dailyGlobalReport;
        this.dailyUserReport = dailyUserReport;
    }

    public final CTDrivingBehaviourReportModel getGlobalReport() {
        return globalReport;
    }

    public final CTDrivingBehaviourReportModel getUserReport() {
        return userReport;
    }

    public final CTDrivingBehaviourReportModel getDailyGlobalReport() {
        return dailyGlobalReport;
    }

    public final CTDrivingBehaviourReportModel getDailyUserReport() {
        return dailyUserReport;
    }
}
