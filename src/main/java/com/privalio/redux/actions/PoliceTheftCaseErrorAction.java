/*
 * Immutable action wrapping one Throwable marked non-null. WalletStateReducer keeps the current
 * case and records this Throwable as the error.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed police id update.
 */
public final class PoliceTheftCaseErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    public PoliceTheftCaseErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
