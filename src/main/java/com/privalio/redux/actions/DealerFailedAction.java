/*
 * Immutable action wrapping one Throwable marked non-null; the field is final, so the stored
 * failure never changes after construction.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed dealer link.
 */
public final class DealerFailedAction implements Action {

    @NotNull
    private final Throwable payload;

    public DealerFailedAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
