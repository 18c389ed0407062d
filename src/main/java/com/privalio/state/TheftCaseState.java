/*
 * Immutable State for the store, describing one theft case lookup: loading and loaded flags, the
 * fetched case and any error. Updates go through copy, which returns a new instance. equals,
 * hashCode and toString cover all four fields, so states with the same contents compare equal.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.TheftCase;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

public final class TheftCaseState implements State {

    private final boolean loading;
    private final boolean loaded;
    private final TheftCase theftCase;
    private final Throwable error;

    public TheftCaseState(boolean loading, boolean loaded, TheftCase theftCase, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.theftCase = theftCase;
        this.error = error;
    }

    /**
     * All four values come from the arguments; none are carried over from this instance.
     */
    public final TheftCaseState copy(boolean loading, boolean loaded, TheftCase theftCase, Throwable error) {
        return new TheftCaseState(loading, loaded, theftCase, error);
    }

    public final boolean getLoaded() {
        return loaded;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final TheftCase getTheftCase() {
        return theftCase;
    }

    /**
     * theftCase and error are compared with Intrinsics.areEqual, so two null cases or two null
     * errors count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TheftCaseState))
            return false;
        TheftCaseState state = (TheftCaseState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        if (!Intrinsics.areEqual(theftCase, state.theftCase))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    /**
     * Uses the same field order as equals with multiplier 31, and null objects count as 0; a state
     * where only loaded is true hashes to (1·31)·31 = 961.
     */
    @Override
    public int hashCode() {
        int result = loading ? 1 : 0;
        result *= 31;
        result += loaded ? 1 : 0;
        result *= 31;
        result += (theftCase != null) ? theftCase.hashCode() : 0;
        result *= 31;
        result += (error != null) ? error.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "TheftCaseState(loading=" + loading + ", loaded=" + loaded + ", theftCase=" + theftCase + ", error=" + error + ")";
    }
}
