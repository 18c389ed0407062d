/*
 * Holds one immutable view of the statistics chart for a store: load flags, the ChartPeriod
 * interval, a StatsBundle, three dates, five Statistic lists and the last Throwable. copy builds a
 * new state from all thirteen values. copy$default does the same but keeps each field whose bit is
 * set in a mask, so a reducer can change a few fields and leave the rest. equals walks all
 * thirteen fields in order and hashCode folds them with the 31 multiplier, so any changed field,
 * including list content, makes a distinct snapshot.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the statistics chart: flags, the shown interval and its dates, the
 * statistics of the previous, current and next period, and the bars drawn before and after the
 * current period.
 */
public final class ChartDetailState implements State {

    private final boolean loading;
    private final boolean loaded;
    /**
     * Set to one of the four ChartPeriod spans; the starting state uses MONTH.
     */
    private final ChartPeriod interval;
    private final StatsBundle period;
    /**
     * The three dates are held by reference, and the starting state passes one Date object for all
     * three.
     */
    private final Date baseDate;
    private final Date endDate;
    private final Date startDate;
    /**
     * The lists are stored as given, without copying, so their content stays fixed only as long as
     * the caller leaves it unchanged.
     */
    private final List<Statistic> previousStatistics;
    private final List<Statistic> currentStatistics;
    private final List<Statistic> nextStatistics;
    /**
     * preBars and postBars are separate from the three period lists. equals and hashCode include
     * them, so changing only the padding bars still yields a new state.
     */
    private final List<Statistic> preBars;
    private final List<Statistic> postBars;
    private final Throwable error;

    public ChartDetailState(boolean loading, boolean loaded, ChartPeriod interval, StatsBundle period, Date baseDate, Date endDate, Date startDate, List<Statistic> previousStatistics, List<Statistic> currentStatistics, List<Statistic> nextStatistics, List<Statistic> preBars, List<Statistic> postBars, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.interval = interval;
        this.period = period;
        this.baseDate = baseDate;
        this.endDate = endDate;
        this.startDate = startDate;
        this.previousStatistics = previousStatistics;
        this.currentStatistics = currentStatistics;
        this.nextStatistics = nextStatistics;
        this.preBars = preBars;
        this.postBars = postBars;
        this.error = error;
    }

    /**
     * Argument order follows field order, and that order also fixes the bit each field has in
     * copy$default.
     */
    public final ChartDetailState copy(boolean loading, boolean loaded, ChartPeriod interval, StatsBundle period, Date baseDate, Date endDate, Date startDate, List<Statistic> previousStatistics, List<Statistic> currentStatistics, List<Statistic> nextStatistics, List<Statistic> preBars, List<Statistic> postBars, Throwable error) {
        return new ChartDetailState(loading, loaded, interval, period, baseDate, endDate, startDate, previousStatistics, currentStatistics, nextStatistics, preBars, postBars, error);
    }

    /**
     * Each set bit in mask keeps the current value of the matching field (bit 0 is the first
     * field) instead of the given one.
     */
    public static ChartDetailState copy$default(ChartDetailState state, boolean loading, boolean loaded, ChartPeriod interval, StatsBundle period, Date baseDate, Date endDate, Date startDate, List<Statistic> previousStatistics, List<Statistic> currentStatistics, List<Statistic> nextStatistics, List<Statistic> preBars, List<Statistic> postBars, Throwable error, int mask, Object marker) {
        // Bit value 2^n stands for field n, counted from 0: 1 loading, 2 loaded, 4 interval, 8
        // period, 16 baseDate, 32 endDate, 64 startDate, 128 previousStatistics, 256
        // currentStatistics, 512 nextStatistics, 1024 preBars, 2048 postBars, 4096 error. For
        // example, mask 8190 (every bit except 1) keeps all fields except loading, so only the
        // loading argument is used. Mask 0 takes every given value, and bits above 4096 change
        // nothing.
        return state.copy((mask & 1) != 0 ? state.loading : loading,
                (mask & 2) != 0 ? state.loaded : loaded,
                (mask & 4) != 0 ? state.interval : interval,
                (mask & 8) != 0 ? state.period : period,
                (mask & 16) != 0 ? state.baseDate : baseDate,
                (mask & 32) != 0 ? state.endDate : endDate,
                (mask & 64) != 0 ? state.startDate : startDate,
                (mask & 128) != 0 ? state.previousStatistics : previousStatistics,
                (mask & 256) != 0 ? state.currentStatistics : currentStatistics,
                (mask & 512) != 0 ? state.nextStatistics : nextStatistics,
                (mask & 1024) != 0 ? state.preBars : preBars,
                (mask & 2048) != 0 ? state.postBars : postBars,
                (mask & 4096) != 0 ? state.error : error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final ChartPeriod getInterval() {
        return interval;
    }

    /**
     * The StatsBundle passed in, kept apart from the three dates this state holds directly; the
     * starting state builds it from the same Date as those.
     */
    public final StatsBundle getPeriod() {
        return period;
    }

    public final Date getBaseDate() {
        return baseDate;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final List<Statistic> getPreviousStatistics() {
        return previousStatistics;
    }

    public final List<Statistic> getCurrentStatistics() {
        return currentStatistics;
    }

    public final List<Statistic> getNextStatistics() {
        return nextStatistics;
    }

    public final List<Statistic> getPreBars() {
        return preBars;
    }

    public final List<Statistic> getPostBars() {
        return postBars;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ChartDetailState))
            return false;
        ChartDetailState state = (ChartDetailState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // interval is an enum, so this test is identity. The other objects use their own equals,
        // with two nulls counted as equal.
        if (!Intrinsics.areEqual(interval, state.interval))
            return false;
        if (!Intrinsics.areEqual(period, state.period))
            return false;
        // Date equality compares milliseconds, so two separate Date objects at the same instant
        // count as equal.
        if (!Intrinsics.areEqual(baseDate, state.baseDate))
            return false;
        if (!Intrinsics.areEqual(endDate, state.endDate))
            return false;
        if (!Intrinsics.areEqual(startDate, state.startDate))
            return false;
        if (!Intrinsics.areEqual(previousStatistics, state.previousStatistics))
            return false;
        if (!Intrinsics.areEqual(currentStatistics, state.currentStatistics))
            return false;
        if (!Intrinsics.areEqual(nextStatistics, state.nextStatistics))
            return false;
        if (!Intrinsics.areEqual(preBars, state.preBars))
            return false;
        if (!Intrinsics.areEqual(postBars, state.postBars))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With thirteen fields the running product overflows int and wraps silently. Equal states
        // still hash alike because the same steps run on the same values.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (interval != null ? interval.hashCode() : 0);
        result = result * 31 + (period != null ? period.hashCode() : 0);
        result = result * 31 + (baseDate != null ? baseDate.hashCode() : 0);
        result = result * 31 + (endDate != null ? endDate.hashCode() : 0);
        result = result * 31 + (startDate != null ? startDate.hashCode() : 0);
        result = result * 31 + (previousStatistics != null ? previousStatistics.hashCode() : 0);
        result = result * 31 + (currentStatistics != null ? currentStatistics.hashCode() : 0);
        result = result * 31 + (nextStatistics != null ? nextStatistics.hashCode() : 0);
        result = result * 31 + (preBars != null ? preBars.hashCode() : 0);
        result = result * 31 + (postBars != null ? postBars.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the full lists, so the text grows with the number of
        // statistics.
        return "ChartDetailState(loading=" + loading + ", loaded=" + loaded + ", interval=" + interval + ", period=" + period + ", baseDate=" + baseDate + ", endDate=" + endDate + ", startDate=" + startDate + ", previousStatistics=" + previousStatistics + ", currentStatistics=" + currentStatistics + ", nextStatistics=" + nextStatistics + ", preBars=" + preBars + ", postBars=" + postBars + ", error=" + error + ")";
    }
}
