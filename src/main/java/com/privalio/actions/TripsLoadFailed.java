/*
 * Immutable action wrapping the Throwable of a failed location load; unlike the empty TripsFailed
 * marker, it carries the error itself.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed location load.
 */
public final class TripsLoadFailed implements Action {

    @NotNull
    private final Throwable payload;

    public TripsLoadFailed(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
