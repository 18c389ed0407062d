/*
 * ReKotlin action carrying a non-null Throwable, stored as passed and returned unchanged by
 * getPayload().
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class ShareErrorAction  implements Action {
    @NotNull
    private final Throwable payload;

    @NotNull
    public final Throwable getPayload() {
        return this.payload;
    }

    public ShareErrorAction(@NotNull Throwable payload) {
        this.payload = payload;
    }
}
