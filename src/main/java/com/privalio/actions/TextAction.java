/*
 * ReKotlin action carrying a non-null String set at construction and returned unchanged.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class TextAction implements Action {
    @NotNull
    private final String payload;

    @NotNull
    public final String getPayload() {
        return this.payload;
    }

    public TextAction(@NotNull String payload) {
        this.payload = payload;
    }
}
