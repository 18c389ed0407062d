/*
 * Records the progress of one password reset request as an immutable value that implements State.
 * PasswordResetStateDefaults.create gives the starting value, and each step makes a new value
 * through copy, which takes all three fields. Equality and the hash use the two flags and the
 * error.
 */
package com.privalio.state;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * Immutable snapshot of a password reset request: the two flags and the last error.
 */
public final class PasswordResetState implements State {

    private final boolean loading;
    private final boolean loaded;
    private final Throwable error;

    public PasswordResetState(boolean loading, boolean loaded, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.error = error;
    }

    public final PasswordResetState copy(boolean loading, boolean loaded, Throwable error) {
        return new PasswordResetState(loading, loaded, error);
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PasswordResetState))
            return false;
        PasswordResetState state = (PasswordResetState) other;
        if (loading != state.loading)
            return false;
        if (loaded != state.loaded)
            return false;
        // Two null errors match; otherwise the equals of the error's class decides.
        if (!Intrinsics.areEqual(error, state.error))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For loading=true, loaded=true and no error, the steps give 1, then 32, then 32*31 = 992.
        int result = (loading ? 1 : 0);
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PasswordResetState(loading=" + loading + ", loaded=" + loaded + ", error=" + error + ")";
    }
}
