/*
 * Immutable action that keeps one Dealer, marked non-null, in a final field and hands back that
 * same reference from getPayload.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.Dealer;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a loaded dealer.
 */
public final class DealerLoadedAction implements Action {

    @NotNull
    private final Dealer payload;

    public DealerLoadedAction(@NotNull Dealer payload) {
        this.payload = payload;
    }

    @NotNull
    public final Dealer getPayload() {
        return this.payload;
    }
}
