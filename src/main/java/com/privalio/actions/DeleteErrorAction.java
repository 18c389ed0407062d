/*
 * ReKotlin action holding a non-null Throwable fixed at construction; getPayload() hands back the
 * same reference it was given.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class DeleteErrorAction implements Action {
    @NotNull
    private final Throwable payload;

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }

    public DeleteErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }
}
