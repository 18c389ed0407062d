/*
 * Immutable action whose single final field is a Throwable marked non-null, returned by getPayload
 * exactly as it was passed in.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed ride count request.
 */
public final class RideCountErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    public RideCountErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
