/*
 * Holds one immutable view of the bike state loaded from the backend: two flags, the
 * CTBikeStateModel and the last Throwable. Every change is made by copy, which builds a new object
 * from all four values. equals and hashCode are value-based, so a store can compare old and new
 * snapshots.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the bike state fetched from the backend: flags, the model and the last error.
 */
public final class BikeStateState implements State {

    private final boolean loading;
    private final boolean loaded;
    private final CTBikeStateModel model;
    private final Throwable error;

    public BikeStateState(boolean loading, boolean loaded, CTBikeStateModel model, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.model = model;
        this.error = error;
    }

    /**
     * All four values are required, so to change only the flags, pass getModel() and getError()
     * back in.
     */
    public final BikeStateState copy(boolean loading, boolean loaded, CTBikeStateModel model, Throwable error) {
        return new BikeStateState(loading, loaded, model, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final CTBikeStateModel getModel() {
        return model;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * The model, under the name some callers use.
     */
    public final CTBikeStateModel getBikeStateModel() {
        return model;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BikeStateState))
            return false;
        BikeStateState state = (BikeStateState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // model may be null on both sides. Intrinsics.areEqual counts that as equal and otherwise
        // defers to the model's equals.
        if (!Intrinsics.areEqual(model, state.model))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme as the other state classes. For loading false, loaded
        // true, a null model and a null error, the hash is 1*31*31 = 961.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (model != null ? model.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BikeStateState(loading=" + loading + ", loaded=" + loaded + ", model=" + model + ", error=" + error + ")";
    }
}
