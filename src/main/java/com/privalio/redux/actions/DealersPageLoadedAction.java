/*
 * Immutable action holding one Envelope that wraps a List of Dealer. The reference is stored as
 * given, so its contents are whatever the sender built.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a loaded page of the dealer list.
 */
public final class DealersPageLoadedAction implements Action {

    @NotNull
    private final Envelope<List<Dealer>> payload;

    public DealersPageLoadedAction(@NotNull Envelope<List<Dealer>> payload) {
        this.payload = payload;
    }

    @NotNull
    public final Envelope<List<Dealer>> getPayload() {
        return this.payload;
    }
}
