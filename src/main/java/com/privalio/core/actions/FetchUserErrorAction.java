/*
 * Immutable rekotlin action: the constructor stores the Throwable once, and getPayload hands back
 * that same instance.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed user load or update.
 */
public final class FetchUserErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    /**
     * Not null-checked; stored as given.
     */
    public FetchUserErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
