/*
 * ReKotlin action carrying an optional Throwable; null is accepted by the constructor and can come
 * back from getPayload().
 */
package com.privalio.actions;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

public final class FailureAction implements Action {

    @Nullable
    private final Throwable payload;

    public FailureAction(@Nullable Throwable payload) {
        this.payload = payload;
    }

    @Nullable
    public Throwable getPayload() {
        return this.payload;
    }
}
