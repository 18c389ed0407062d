/*
 * Immutable action holding the Dealer passed to its constructor, marked non-null and returned as
 * the same reference by getPayload.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.Dealer;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the dealer a bike was linked to.
 */
public final class DealerFetchedAction implements Action {

    @NotNull
    private final Dealer payload;

    public DealerFetchedAction(@NotNull Dealer payload) {
        this.payload = payload;
    }

    @NotNull
    public final Dealer getPayload() {
        return this.payload;
    }
}
