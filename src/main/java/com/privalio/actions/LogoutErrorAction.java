/*
 * ReKotlin action wrapping a Throwable declared non-null; it is stored as passed and returned
 * unchanged by getPayload().
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class LogoutErrorAction implements Action {
    @NotNull
    private final Throwable payload;

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }

    public LogoutErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }
}
