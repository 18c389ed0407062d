/*
 * Carries the login flags and error as one immutable value that implements State.
 * KeySection.create gives the starting value, and each change makes a new value through copy,
 * which needs all three arguments. Equality and the hash cover loading, success and error, so two
 * states differ whenever any of the three differs.
 */
package com.privalio.state;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of a login attempt: in progress, succeeded, or failed with an error.
 */
public final class JourneySection implements State {

    private final boolean loading;
    private final boolean success;
    private final Throwable error;

    public JourneySection(boolean loading, boolean success, Throwable error) {
        this.loading = loading;
        this.success = success;
        this.error = error;
    }

    public final JourneySection copy(boolean loading, boolean success, Throwable error) {
        return new JourneySection(loading, success, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof JourneySection))
            return false;
        JourneySection state = (JourneySection) other;
        if (loading != state.loading)
            return false;
        if (success != state.success)
            return false;
        // Two null errors match. Otherwise the error's equals decides, so unless its class
        // overrides equals, two separate error objects with the same message are unequal.
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For loading=true, success=false and no error, the steps give 1, then 1*31+0 = 31, then
        // 31*31+0 = 961.
        int result = (loading ? 1 : 0);
        result = result * 31 + (success ? 1 : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JourneySection(loading=" + loading + ", success=" + success + ", error=" + error + ")";
    }
}
