/*
 * Immutable action wrapping the Throwable of a failed bike list load, exposed through getError
 * rather than getPayload.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed bike load.
 */
public final class BikesLoadErrorAction implements Action {

    @NotNull
    private final Throwable error;

    public BikesLoadErrorAction(@NotNull Throwable error) {
        this.error = error;
    }

    @NotNull
    public final Throwable getError() {
        return this.error;
    }
}
