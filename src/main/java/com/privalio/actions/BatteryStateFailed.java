/*
 * Immutable action wrapping the Throwable from a failed load; the single field is set once and
 * exposed unchanged by getPayload.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed current battery state load.
 */
public final class BatteryStateFailed implements Action {

    @NotNull
    private final Throwable payload;

    public BatteryStateFailed(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
