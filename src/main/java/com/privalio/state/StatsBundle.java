/*
 * Groups three dates and three statistic lists from one load into a single immutable value. Unlike
 * the other snapshots here, it does not implement State and has no copy, so a new bundle is always
 * built through the constructor. All six fields are stored as passed, may be null, and feed both
 * equality and the hash.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The statistics of one interval load: the base date, the current period start and end, and the
 * statistics of the previous, current and next period.
 */
public final class StatsBundle {

    private final Date date;
    private final Date startDate;
    private final Date endDate;
    private final List<Statistic> statistics;
    private final List<Statistic> chargingStats;
    private final List<Statistic> drivingStats;

    /**
     * Arguments are stored without checks, so nothing here ensures that startDate comes before
     * endDate or that the lists are non-null.
     */
    public StatsBundle(Date date, Date startDate, Date endDate, List<Statistic> statistics, List<Statistic> chargingStats, List<Statistic> drivingStats) {
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
        this.statistics = statistics;
        this.chargingStats = chargingStats;
        this.drivingStats = drivingStats;
    }

    public final Date getDate() {
        return date;
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final List<Statistic> getStatistics() {
        return statistics;
    }

    public final List<Statistic> getChargingStats() {
        return chargingStats;
    }

    public final List<Statistic> getDrivingStats() {
        return drivingStats;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StatsBundle))
            return false;
        StatsBundle state = (StatsBundle) other;
        // Dates compare by millisecond instant and lists compare element by element in order.
        // Intrinsics.areEqual lets two nulls match, so a bundle with every field null equals any
        // other such bundle.
        if (!Intrinsics.areEqual(date, state.date))
            return false;
        if (!Intrinsics.areEqual(startDate, state.startDate))
            return false;
        if (!Intrinsics.areEqual(endDate, state.endDate))
            return false;
        if (!Intrinsics.areEqual(statistics, state.statistics))
            return false;
        if (!Intrinsics.areEqual(chargingStats, state.chargingStats))
            return false;
        if (!Intrinsics.areEqual(drivingStats, state.drivingStats))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the date's hash because there is no flag to begin with. Each later field
        // folds in as result*31 + hash, with null counting as 0, so a bundle with every field null
        // hashes to 0.
        int result = (date != null ? date.hashCode() : 0);
        result = result * 31 + (startDate != null ? startDate.hashCode() : 0);
        result = result * 31 + (endDate != null ? endDate.hashCode() : 0);
        result = result * 31 + (statistics != null ? statistics.hashCode() : 0);
        result = result * 31 + (chargingStats != null ? chargingStats.hashCode() : 0);
        result = result * 31 + (drivingStats != null ? drivingStats.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StatsBundle(date=" + date + ", startDate=" + startDate + ", endDate=" + endDate + ", statistics=" + statistics + ", chargingStats=" + chargingStats + ", drivingStats=" + drivingStats + ")";
    }
}
