/*
 * Holds the four driving behaviour reports, the two load flags and the last error as one immutable
 * value that implements State. The global and user reports and their daily counterparts are
 * separate references, and each may be null. copy takes all seven fields with no defaults, so to
 * keep a report you read it back from its getter. Equality and the hash cover all seven fields in
 * declaration order, so a store comparing states sees a change in any report.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the driving report: flags, the global and user reports by time of day
 * and by day of week, and the last error.
 */
public final class WeeklyReportState implements State {

    private final boolean loading;
    private final boolean loaded;
    /**
     * None of the four reports is checked; any of them may be null, and the getters return them
     * unchecked.
     */
    private final CTDrivingBehaviourReportModel globalReport;
    private final CTDrivingBehaviourReportModel userReport;
    private final CTDrivingBehaviourReportModel dailyGlobalReport;
    private final CTDrivingBehaviourReportModel dailyUserReport;
    private final Throwable error;

    public WeeklyReportState(boolean loading, boolean loaded, CTDrivingBehaviourReportModel globalReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel dailyGlobalReport, CTDrivingBehaviourReportModel dailyUserReport, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.globalReport = globalReport;
        this.userReport = userReport;
        this.dailyGlobalReport = dailyGlobalReport;
        this.dailyUserReport = dailyUserReport;
        this.error = error;
    }

    /**
     * Takes seven positional arguments, four of which share one type. A user report passed in a
     * global slot still compiles, so argument order has to match the declaration.
     */
    public final WeeklyReportState copy(boolean loading, boolean loaded, CTDrivingBehaviourReportModel globalReport, CTDrivingBehaviourReportModel userReport, CTDrivingBehaviourReportModel dailyGlobalReport, CTDrivingBehaviourReportModel dailyUserReport, Throwable error) {
        return new WeeklyReportState(loading, loaded, globalReport, userReport, dailyGlobalReport, dailyUserReport, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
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

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof WeeklyReportState))
            return false;
        WeeklyReportState state = (WeeklyReportState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // Each report is compared through Intrinsics.areEqual, so two nulls match; otherwise
        // CTDrivingBehaviourReportModel.equals decides.
        if (!Intrinsics.areEqual(globalReport, state.globalReport))
            return false;
        if (!Intrinsics.areEqual(userReport, state.userReport))
            return false;
        if (!Intrinsics.areEqual(dailyGlobalReport, state.dailyGlobalReport))
            return false;
        if (!Intrinsics.areEqual(dailyUserReport, state.dailyUserReport))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For loading=true, loaded=true and the five references null, the steps give 1, then 32,
        // and each null step then multiplies by 31: 992, 30752, 953312, 29552672, 916132832.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (globalReport != null ? globalReport.hashCode() : 0);
        result = result * 31 + (userReport != null ? userReport.hashCode() : 0);
        result = result * 31 + (dailyGlobalReport != null ? dailyGlobalReport.hashCode() : 0);
        result = result * 31 + (dailyUserReport != null ? dailyUserReport.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WeeklyReportState(loading=" + loading + ", loaded=" + loaded + ", globalReport=" + globalReport + ", userReport=" + userReport + ", dailyGlobalReport=" + dailyGlobalReport + ", dailyUserReport=" + dailyUserReport + ", error=" + error + ")";
    }
}
