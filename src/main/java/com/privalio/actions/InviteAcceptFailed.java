/*
 * Immutable action wrapping the Throwable of a failed acceptance, returned through getError; it
 * does not carry the invite itself.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed invite acceptance.
 */
public final class InviteAcceptFailed implements Action {

    @NotNull
    private final Throwable error;

    public InviteAcceptFailed(@NotNull Throwable error) {
        this.error = error;
    }

    @NotNull
    public final Throwable getError() {
        return this.error;
    }
}
