/*
 * Holds one immutable view of the statistics load: two flags, the Statistic list and the last
 * Throwable. A new instance comes from copy with all four values. equals and hashCode compare the
 * list by content, so a store sees equal snapshots as unchanged.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.Statistic;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the bike statistics: flags, the statistics and the last error.
 */
public final class BikeStatisticsState implements State {

    private final boolean loading;
    private final boolean loaded;
    /**
     * The list is kept as given and not copied, so a later change made to it through another
     * reference shows up here too.
     */
    private final List<Statistic> statistics;
    private final Throwable error;

    public BikeStatisticsState(boolean loading, boolean loaded, List<Statistic> statistics, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.statistics = statistics;
        this.error = error;
    }

    public final BikeStatisticsState copy(boolean loading, boolean loaded, List<Statistic> statistics, Throwable error) {
        return new BikeStatisticsState(loading, loaded, statistics, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final List<Statistic> getStatistics() {
        return statistics;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BikeStatisticsState))
            return false;
        BikeStatisticsState state = (BikeStatisticsState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // List.equals compares element by element in order, so the same statistics in a different
        // order make the states unequal.
        if (!Intrinsics.areEqual(statistics, state.statistics))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        // A null list adds 0, while an empty list adds its hashCode of 1, so the two states hash
        // differently.
        result = result * 31 + (statistics != null ? statistics.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BikeStatisticsState(loading=" + loading + ", loaded=" + loaded + ", statistics=" + statistics + ", error=" + error + ")";
    }
}
