/*
 * Immutable action holding one Throwable, marked non-null, in a final field that the constructor
 * sets and getPayload returns unchanged.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed ride creation.
 */
public final class RideAddErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    public RideAddErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
