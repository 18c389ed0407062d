/*
 * Holds the ride list state as one immutable value that implements State: two flags, a page
 * number, the ride list, the paging meta and the last error. RideSection.create gives the starting
 * value with page 0, an empty list, and null meta and error. Later values come from copy, which
 * needs all six fields. Equality and the hash cover every field, page included.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the paged ride list: flags, the last loaded page, the rides of all pages
 * loaded so far, the paging meta and the last error.
 */
public final class RideListResult implements State {

    private final boolean loading;
    private final boolean loaded;
    /**
     * An int that is compared with != and added to the hash as is; the starting value is 0.
     */
    private final int page;
    /**
     * Held as passed, not copied. Appending to this list elsewhere would change the snapshot
     * without a new State being made.
     */
    private final List<Ride> rides;
    /**
     * May be null, because the starting value has no meta and getMeta returns it unchecked.
     */
    private final CTMeta meta;
    private final Throwable error;

    public RideListResult(boolean loading, boolean loaded, int page, List<Ride> rides, CTMeta meta, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.page = page;
        this.rides = rides;
        this.meta = meta;
        this.error = error;
    }

    public final RideListResult copy(boolean loading, boolean loaded, int page, List<Ride> rides, CTMeta meta, Throwable error) {
        return new RideListResult(loading, loaded, page, rides, meta, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final int getPage() {
        return page;
    }

    public final List<Ride> getRides() {
        return rides;
    }

    public final CTMeta getMeta() {
        return meta;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof RideListResult))
            return false;
        RideListResult state = (RideListResult) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        if (page != state.page)
            return false;
        if (!Intrinsics.areEqual(rides, state.rides))
            return false;
        if (!Intrinsics.areEqual(meta, state.meta))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        // page enters the hash raw. For example, loading=false, loaded=true and page=2 give 0,
        // then 1, then 1*31+2 = 33.
        result = result * 31 + page;
        result = result * 31 + (rides != null ? rides.hashCode() : 0);
        result = result * 31 + (meta != null ? meta.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RideListResult(loading=" + loading + ", loaded=" + loaded + ", page=" + page + ", rides=" + rides + ", meta=" + meta + ", error=" + error + ")";
    }
}
