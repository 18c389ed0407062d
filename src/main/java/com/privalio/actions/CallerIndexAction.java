/*
 * ReKotlin action pairing an int payload with the RefreshSource that dispatched it. Handlers can
 * therefore branch on BIKE_REFRESH versus LOAD_MORE for the same int value.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class CallerIndexAction implements Action {
    private final int payload;
    @NotNull
    private final RefreshSource caller;

    public final int getPayload() {
        return this.payload;
    }

    @NotNull
    public final RefreshSource getCaller() {
        return this.caller;
    }

    public CallerIndexAction(int payload, @NotNull RefreshSource caller) {
        this.payload = payload;
        this.caller = caller;
    }
}
