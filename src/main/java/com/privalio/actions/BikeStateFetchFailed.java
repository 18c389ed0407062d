/*
 * Immutable action holding the Throwable of a failed state fetch, set once in the constructor and
 * returned unchanged by getPayload.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed bike state fetch.
 */
public final class BikeStateFetchFailed implements Action {

    @NotNull
    private final Throwable payload;

    public BikeStateFetchFailed(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
