/*
 * Immutable rekotlin action wrapping a single Throwable set in the constructor; handlers read it
 * back through getPayload, and it holds no other state.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed battery history load.
 */
public final class BatteryHistoryFailed implements Action {

    @NotNull
    private final Throwable payload;

    public BatteryHistoryFailed(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
