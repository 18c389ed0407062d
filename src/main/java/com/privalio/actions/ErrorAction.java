/*
 * ReKotlin action wrapping a Throwable declared non-null, stored as passed and exposed unchanged
 * through getPayload() for handlers to read.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class ErrorAction implements Action {
    @NotNull
    private final Throwable payload;

    public ErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
