/*
 * Immutable action wrapping a DealerLinkPayload, so the bike id and the dealer arrive as one
 * object read through getPayload.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for a bike to be linked to a dealer.
 */
public final class LinkDealerAction implements Action {

    @NotNull
    private final DealerLinkPayload payload;

    public LinkDealerAction(@NotNull DealerLinkPayload payload) {
        this.payload = payload;
    }

    @NotNull
    public final DealerLinkPayload getPayload() {
        return this.payload;
    }
}
