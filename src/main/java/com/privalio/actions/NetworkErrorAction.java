/*
 * ReKotlin action holding an optional Throwable fixed at construction; handlers must allow for
 * getPayload() returning null.
 */
package com.privalio.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

public final class NetworkErrorAction implements Action {
    @Nullable
    private final Throwable payload;

    @Nullable
    public final Throwable getPayload() {
        return this.payload;
    }

    public NetworkErrorAction(@Nullable Throwable payload) {
        this.payload = payload;
    }
}
