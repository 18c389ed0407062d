/*
 * Immutable rekotlin action that delivers four report models in one dispatch, so a handler
 * receives the time-of-day and day-of-week reports, global and user, together. All four are set
 * once by the constructor, and each has its own getter that returns the stored reference.
 */
package com.privalio.core.actions;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the four driving reports: global and user by time of day, and global and user by
 * day of week.
 */
public final class DrivingReportLoadedAction implements Action {

    @NotNull
    private final CTDrivingBehaviourReportModel globalReport;
    @NotNull
    private final CTDrivingBehaviourReportModel userReport;
    @NotNull
    private final CTDrivingBehaviourReportModel dailyGlobalReport;
    @NotNull
    private final CTDrivingBehaviourReportModel dailyUserReport;

    /**
     * Argument order matters because all four parameters share one type: global, user, daily
     * global, then daily user; swapping two still compiles but misplaces the reports.
     */
    public DrivingReportLoadedAction(@NotNull CTDrivingBehaviourReportModel globalReport, @NotNull CTDrivingBehaviourReportModel userReport, @NotNull CTDrivingBehaviourReportModel dailyGlobalReport, @NotNull CTDrivingBehaviourReportModel dailyUserReport) {
        this.globalReport = globalReport;
        this.userReport = userReport;
        this.dailyGlobalReport = dailyGlobalReport;
        this.dailyUserReport = dailyUserReport;
    }

    @NotNull
    public final CTDrivingBehaviourReportModel getGlobalReport() {
        return this.globalReport;
    }

    @NotNull
    public final CTDrivingBehaviourReportModel getUserReport() {
        return this.userReport;
    }

    @NotNull
    public final CTDrivingBehaviourReportModel getDailyGlobalReport() {
        return this.dailyGlobalReport;
    }

    @NotNull
    public final CTDrivingBehaviourReportModel getDailyUserReport() {
        return this.dailyUserReport;
    }
}
