/*
 * Holds the subscription list, its two load flags and the last error as one immutable value that
 * implements State. MapSection.create gives the starting value with an empty list, and later
 * values come from copy, which takes all four fields. getItems returns the same list object as
 * getSubscriptions, and isEmpty reads that list directly. Equality and the hash cover all four
 * fields.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.CTNewSubscriptionModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of the subscriptions of a bike: flags, the subscriptions and the last error.
 */
public final class LockSection implements State {

    private final boolean loading;
    private final boolean loaded;
    /**
     * Held as passed, not copied, so if a caller changes the list afterward, this snapshot reports
     * the change.
     */
    private final List<CTNewSubscriptionModel> subscriptions;
    private final Throwable error;

    public LockSection(boolean loading, boolean loaded, List<CTNewSubscriptionModel> subscriptions, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.subscriptions = subscriptions;
        this.error = error;
    }

    public final LockSection copy(boolean loading, boolean loaded, List<CTNewSubscriptionModel> subscriptions, Throwable error) {
        return new LockSection(loading, loaded, subscriptions, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final List<CTNewSubscriptionModel> getSubscriptions() {
        return subscriptions;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * The subscriptions, under the name some callers use.
     */
    public final List<CTNewSubscriptionModel> getItems() {
        return subscriptions;
    }

    public final boolean isEmpty() {
        // Throws NullPointerException when the list was passed as null. The starting value from
        // MapSection never does this, because it uses a new empty list.
        return subscriptions.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LockSection))
            return false;
        LockSection state = (LockSection) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // List equality goes element by element in order, so the same subscriptions in a different
        // order make the states unequal.
        if (!Intrinsics.areEqual(subscriptions, state.subscriptions))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (subscriptions != null ? subscriptions.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LockSection(loading=" + loading + ", loaded=" + loaded + ", subscriptions=" + subscriptions + ", error=" + error + ")";
    }
}
