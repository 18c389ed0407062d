/*
 * Immutable action wrapping one Throwable marked non-null. QrReducer keeps the current
 * subscriptions and stores this Throwable as the error.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed subscription load.
 */
public final class SearchErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    public SearchErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
