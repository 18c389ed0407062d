/*
 * Holds one immutable view of the bike-features load for a store: two flags, the fetched
 * BikeFeatures and the last Throwable. Updates go through copy, which always builds a new instance
 * from all four values. Equality is by value, so observers can tell a changed state from a repeat.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.BikeFeatures;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the features of the bike type: flags, the features and the last error.
 */
public final class BikeFeaturesState implements State {

    private final boolean loading;
    private final boolean loaded;
    private final BikeFeatures features;
    private final Throwable error;

    public BikeFeaturesState(boolean loading, boolean loaded, BikeFeatures features, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.features = features;
        this.error = error;
    }

    /**
     * Takes every field explicitly and has no partial form, so pass the current getters for any
     * field that should not change.
     */
    public final BikeFeaturesState copy(boolean loading, boolean loaded, BikeFeatures features, Throwable error) {
        return new BikeFeaturesState(loading, loaded, features, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final BikeFeatures getFeatures() {
        return features;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * The features, under the name some callers use.
     */
    public final BikeFeatures getBikeFeatures() {
        return features;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof BikeFeaturesState))
            return false;
        BikeFeaturesState state = (BikeFeaturesState) other;
        // Fields are compared in declaration order and the first difference returns false.
        // Throwable does not override equals, so two separate error objects never compare equal.
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        if (!Intrinsics.areEqual(features, state.features))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0 and nulls as 0. For loading true, loaded false and both objects
        // null, the hash is ((1*31+0)*31+0)*31+0 = 29791.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (features != null ? features.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BikeFeaturesState(loading=" + loading + ", loaded=" + loaded + ", features=" + features + ", error=" + error + ")";
    }
}
