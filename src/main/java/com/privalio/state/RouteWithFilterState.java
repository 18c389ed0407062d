/*
 * Holds the locations between two dates, the two load flags and the last error as one immutable
 * value that implements State. RouteWithFilterStateDefaults.create gives the starting value with
 * an empty list, and each change makes a new value through copy, which needs all four fields.
 * Equality and the hash cover every field.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the locations of a bike between two dates: flags, the locations and the
 * last error.
 */
public final class RouteWithFilterState implements State {

    private final boolean loading;
    private final boolean loaded;
    private final List<Location> locations;
    private final Throwable error;

    public RouteWithFilterState(boolean loading, boolean loaded, List<Location> locations, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        // Kept as the same list object the caller passed, so a later change to that list shows
        // through this snapshot.
        this.locations = locations;
        this.error = error;
    }

    public final RouteWithFilterState copy(boolean loading, boolean loaded, List<Location> locations, Throwable error) {
        return new RouteWithFilterState(loading, loaded, locations, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final List<Location> getLocations() {
        return locations;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof RouteWithFilterState))
            return false;
        RouteWithFilterState state = (RouteWithFilterState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        if (!Intrinsics.areEqual(locations, state.locations))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For loading=true, loaded=false, an empty list and no error, the steps give 1, then 31,
        // then 31*31+1 = 962 because an empty List hashes to 1, then 962*31 = 29822.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (locations != null ? locations.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RouteWithFilterState(loading=" + loading + ", loaded=" + loaded + ", locations=" + locations + ", error=" + error + ")";
    }
}
