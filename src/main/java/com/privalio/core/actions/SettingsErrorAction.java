/*
 * Immutable rekotlin action; the Throwable passed to the constructor is the exact instance
 * getPayload returns.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed social login.
 */
public final class SettingsErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    /**
     * Stored without a null check.
     */
    public SettingsErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
