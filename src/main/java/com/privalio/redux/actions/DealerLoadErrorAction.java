/*
 * Immutable action whose only content is a Throwable marked non-null, kept in a final field and
 * exposed unchanged through getPayload.
 */
package com.privalio.redux.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed dealer page load.
 */
public final class DealerLoadErrorAction implements Action {

    @NotNull
    private final Throwable payload;

    public DealerLoadErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }
}
