/*
 * Immutable rekotlin action; getPayload returns the very Throwable given to the constructor.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed login.
 */
public final class LoginErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    /**
     * Stored as given; the NotNull hint is not enforced here.
     */
    public LoginErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
