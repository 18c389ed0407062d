/*
 * Holds one immutable view of loading a single invite: two flags, the InviteModel and the last
 * Throwable. copy builds a new instance from all four values. equals and hashCode are value-based,
 * so a store can tell a new snapshot from a repeat.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.InviteModel;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of a single invite: flags, the invite and the last error.
 */
public final class EventSection implements State {

    private final boolean loading;
    private final boolean loaded;
    private final InviteModel invite;
    private final Throwable error;

    public EventSection(boolean loading, boolean loaded, InviteModel invite, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.invite = invite;
        this.error = error;
    }

    /**
     * Requires all four values, so pass the current getters back for fields that stay the same.
     */
    public final EventSection copy(boolean loading, boolean loaded, InviteModel invite, Throwable error) {
        return new EventSection(loading, loaded, invite, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final InviteModel getInvite() {
        return invite;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EventSection))
            return false;
        EventSection state = (EventSection) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // Both invite and error may be null, and two nulls match. Two separate Throwable objects
        // never match, because Throwable keeps identity equality.
        if (!Intrinsics.areEqual(invite, state.invite))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For loading true and loaded true with both objects null, the hash is ((1*31+1)*31)*31 =
        // 30752.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (invite != null ? invite.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EventSection(loading=" + loading + ", loaded=" + loaded + ", invite=" + invite + ", error=" + error + ")";
    }
}
