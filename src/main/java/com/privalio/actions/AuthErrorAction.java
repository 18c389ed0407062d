/*
 * ReKotlin action holding an optional Throwable set once at construction; getPayload() may return
 * null, so handlers must check it.
 */
package com.privalio.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

public final class AuthErrorAction implements Action {
    @Nullable
    private final Throwable payload;

    @Nullable
    public final Throwable getPayload() {
        return this.payload;
    }

    public AuthErrorAction(@Nullable Throwable payload) {
        this.payload = payload;
    }
}
