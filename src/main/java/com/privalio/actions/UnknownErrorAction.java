/*
 * ReKotlin action carrying an optional Throwable; handlers must allow getPayload() to return null.
 */
package com.privalio.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

public final class UnknownErrorAction implements Action {
    @Nullable
    private final Throwable payload;

    @Nullable
    public final Throwable getPayload() {
        return this.payload;
    }

    public UnknownErrorAction(@Nullable Throwable payload) {
        this.payload = payload;
    }
}
