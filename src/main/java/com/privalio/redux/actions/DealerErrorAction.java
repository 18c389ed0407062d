/*
 * Immutable action holding a single Throwable, marked non-null, that is set once in the
 * constructor and returned as is by getPayload.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed dealer load.
 */
public final class DealerErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    public DealerErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
