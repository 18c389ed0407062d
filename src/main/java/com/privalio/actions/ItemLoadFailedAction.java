/*
 * Immutable action wrapping the Throwable of a failed load, set once in the constructor; it
 * carries no bike id, only the error.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed product type load.
 */
public final class ItemLoadFailedAction implements Action {

    @NotNull
    private final Throwable payload;

    public ItemLoadFailedAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
