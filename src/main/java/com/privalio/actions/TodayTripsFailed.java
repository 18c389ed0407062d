/*
 * Immutable action wrapping the Throwable of a failed load, set once and exposed through
 * getPayload; it holds no bike id or date.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed load of today's locations.
 */
public final class TodayTripsFailed implements Action {

    @NotNull
    private final Throwable payload;

    public TodayTripsFailed(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
