/*
 * ReKotlin action carrying a non-null String fixed at construction and returned unchanged.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class TokenAction implements Action {
    @NotNull
    private final String payload;

    @NotNull
    public final String getPayload() {
        return this.payload;
    }

    public TokenAction(@NotNull String payload) {
        this.payload = payload;
    }
}
