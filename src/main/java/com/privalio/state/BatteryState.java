/*
 * Implements an immutable value holder for the battery screen. Reducers change it through copy, or
 * through copy$default, which keeps selected fields. Equality and hash cover all eight fields, so
 * the store can see whether anything changed.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the battery: flags, the history, the current state, the seconds spent
 * charging, riding and idle over the history, and the last error.
 */
public final class BatteryState implements State {

    private final boolean loading;
    private final boolean loaded;
    /**
     * This list is kept by reference, so changing it changes this state and its hash. It is never
     * copied.
     */
    private final List<CTBatteryStatisticsModel> statistics;
    private final CTCurrentBatteryStateModel currentState;
    /**
     * This is a plain int of seconds.
     */
    private final int secondsCharging;
    private final int secondsInRide;
    private final int secondsIdle;
    private final Throwable error;

    public BatteryState(boolean loading, boolean loaded, List<CTBatteryStatisticsModel> statistics, CTCurrentBatteryStateModel currentState, int secondsCharging, int secondsInRide, int secondsIdle, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.statistics = statistics;
        this.currentState = currentState;
        this.secondsCharging = secondsCharging;
        this.secondsInRide = secondsInRide;
        this.secondsIdle = secondsIdle;
        this.error = error;
    }

    public final BatteryState copy(boolean loading, boolean loaded, List<CTBatteryStatisticsModel> statistics, CTCurrentBatteryStateModel currentState, int secondsCharging, int secondsInRide, int secondsIdle, Throwable error) {
        // Every field must be passed, including those that stay the same. copy$default is the
        // variant that keeps chosen fields.
        return new BatteryState(loading, loaded, statistics, currentState, secondsCharging, secondsInRide, secondsIdle, error);
    }

    /**
     * Each set bit in mask keeps the current value of the matching field (bit 0 is the first
     * field) instead of the given one.
     */
    public static BatteryState copy$default(BatteryState state, boolean loading, boolean loaded, List<CTBatteryStatisticsModel> statistics, CTCurrentBatteryStateModel currentState, int secondsCharging, int secondsInRide, int secondsIdle, Throwable error, int mask, Object marker) {
        // Bits follow field order: 1 loading, 2 loaded, 4 statistics, 8 currentState, 16
        // secondsCharging, 32 secondsInRide, 64 secondsIdle, 128 error. Example: mask 129 keeps
        // loading and error and takes the six other values as given. Mask 0 uses every given
        // value, and 255 returns an equal copy of state.
        return state.copy((mask & 1) != 0 ? state.loading : loading,
                (mask & 2) != 0 ? state.loaded : loaded,
                (mask & 4) != 0 ? state.statistics : statistics,
                (mask & 8) != 0 ? state.currentState : currentState,
                (mask & 16) != 0 ? state.secondsCharging : secondsCharging,
                (mask & 32) != 0 ? state.secondsInRide : secondsInRide,
                (mask & 64) != 0 ? state.secondsIdle : secondsIdle,
                (mask & 128) != 0 ? state.error : error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final List<CTBatteryStatisticsModel> getStatistics() {
        return statistics;
    }

    public final CTCurrentBatteryStateModel getCurrentState() {
        return currentState;
    }

    public final int getSecondsCharging() {
        return secondsCharging;
    }

    public final int getSecondsInRide() {
        return secondsInRide;
    }

    public final int getSecondsIdle() {
        return secondsIdle;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * The current battery state, under the name some callers use.
     */
    public final CTCurrentBatteryStateModel getData() {
        return currentState;
    }

    @Override
    public boolean equals(Object other) {
        // Compares in declaration order and returns false at the first difference. References go
        // through Intrinsics.areEqual, which treats two nulls as equal.
        if (this == other)
            return true;
        if (!(other instanceof BatteryState))
            return false;
        BatteryState state = (BatteryState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        if (!Intrinsics.areEqual(statistics, state.statistics))
            return false;
        if (!Intrinsics.areEqual(currentState, state.currentState))
            return false;
        if (secondsCharging != state.secondsCharging)
            return false;
        if (secondsInRide != state.secondsInRide)
            return false;
        if (secondsIdle != state.secondsIdle)
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields as 31 * result + field, with true as 1 and null as 0, so equal states
        // always hash alike. The int products can overflow and wrap, which is fine for a hash.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (statistics != null ? statistics.hashCode() : 0);
        result = result * 31 + (currentState != null ? currentState.hashCode() : 0);
        result = result * 31 + secondsCharging;
        result = result * 31 + secondsInRide;
        result = result * 31 + secondsIdle;
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, including the whole statistics list.
        return "BatteryState(loading=" + loading + ", loaded=" + loaded + ", statistics=" + statistics + ", currentState=" + currentState + ", secondsCharging=" + secondsCharging + ", secondsInRide=" + secondsInRide + ", secondsIdle=" + secondsIdle + ", error=" + error + ")";
    }
}
