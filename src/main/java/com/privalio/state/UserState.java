/*
 * Immutable State for the store, describing the current user: loading and loaded flags, the user
 * and any error. copy builds a new instance from four values, and isLoggedIn derives a login check
 * from loaded and user. equals, hashCode and toString cover all four fields.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.User;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

public final class UserState implements State {

    private final boolean loading;
    private final boolean loaded;
    private final User user;
    private final Throwable error;

    public UserState(boolean loading, boolean loaded, User user, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.user = user;
        this.error = error;
    }

    /**
     * Every field comes from the arguments; nothing is kept from this instance.
     */
    public final UserState copy(boolean loading, boolean loaded, User user, Throwable error) {
        return new UserState(loading, loaded, user, error);
    }

    public final boolean getLoaded() {
        return loaded;
    }

    public final User getUser() {
        return user;
    }

    /**
     * Same as getLoaded, under the name some callers use.
     */
    public final boolean isLoaded() {
        return loaded;
    }

    /**
     * True once a user has been loaded.
     */
    public final boolean isLoggedIn() {
        // Both conditions are needed: loaded with a null user, or a user while loaded is false,
        // gives false.
        return loaded && user != null;
    }

    /**
     * user and error use Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UserState))
            return false;
        UserState state = (UserState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        if (!Intrinsics.areEqual(user, state.user))
            return false;
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    /**
     * Field order and the multiplier 31 match equals, with null objects counting as 0.
     */
    @Override
    public int hashCode() {
        int result = loading ? 1 : 0;
        result *= 31;
        result += loaded ? 1 : 0;
        result *= 31;
        result += (user != null) ? user.hashCode() : 0;
        result *= 31;
        result += (error != null) ? error.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "UserState(loading=" + loading + ", loaded=" + loaded + ", user=" + user + ", error=" + error + ")";
    }
}
