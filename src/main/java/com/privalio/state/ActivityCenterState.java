/*
 * Implements an immutable value holder for the activity-list screen. Reducers replace it through
 * copy, which takes every field. Equality and hash cover all six fields, so the store can tell
 * whether a new state differs from the old one.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the paged activity list: flags, the last page number, the activities,
 * the paging meta and the last error.
 */
public final class ActivityCenterState implements State {

    private final boolean loading;
    private final boolean success;
    private final int pageNo;
    /**
     * The list is held by reference. Changing it after construction changes this state and its
     * hash, so a reducer producing a new state must pass a new list.
     */
    private final ArrayList<CTActivityModel> activities;
    /**
     * This stays null until the first page has loaded.
     */
    private final CTMeta meta;
    private final Throwable error;

    public ActivityCenterState(boolean loading, boolean success, int pageNo, ArrayList<CTActivityModel> activities, CTMeta meta, Throwable error) {
        this.loading = loading;
        this.success = success;
        this.pageNo = pageNo;
        this.activities = activities;
        this.meta = meta;
        this.error = error;
    }

    public final ActivityCenterState copy(boolean loading, boolean success, int pageNo, ArrayList<CTActivityModel> activities, CTMeta meta, Throwable error) {
        // There are no defaults, so every field must be passed, including the ones that stay the
        // same.
        return new ActivityCenterState(loading, success, pageNo, activities, meta, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final int getPageNo() {
        return pageNo;
    }

    public final ArrayList<CTActivityModel> getActivities() {
        return activities;
    }

    public final CTMeta getMeta() {
        return meta;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * Same as isSuccess, under the name some callers use.
     */
    public final boolean isLoaded() {
        return success;
    }

    /**
     * Same as getPageNo, under the name some callers use.
     */
    public final int getCurrentPage() {
        return pageNo;
    }

    @Override
    public boolean equals(Object other) {
        // Compares fields in declaration order. Intrinsics.areEqual treats two nulls as equal and
        // otherwise calls equals.
        if (this == other)
            return true;
        if (!(other instanceof ActivityCenterState))
            return false;
        ActivityCenterState state = (ActivityCenterState) other;
        if (loading != state.loading)
            return false;
        if (success != state.success)
            return false;
        if (pageNo != state.pageNo)
            return false;
        if (!Intrinsics.areEqual(activities, state.activities))
            return false;
        if (!Intrinsics.areEqual(meta, state.meta))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * result + field, with true counting as 1 and null as 0.
        // Example: loading true, success false, pageNo 2 and three nulls give 28688733.
        int result = (loading ? 1 : 0);
        result = result * 31 + (success ? 1 : 0);
        result = result * 31 + pageNo;
        result = result * 31 + (activities != null ? activities.hashCode() : 0);
        result = result * 31 + (meta != null ? meta.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityCenterState(loading=" + loading + ", success=" + success + ", pageNo=" + pageNo + ", activities=" + activities + ", meta=" + meta + ", error=" + error + ")";
    }
}
