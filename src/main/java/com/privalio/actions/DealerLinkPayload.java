/*
 * Plain immutable value, not an Action itself, pairing a bike id with a Dealer; LinkDealerAction
 * wraps it so the link request travels as one dispatched object.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Dealer;

import org.jetbrains.annotations.NotNull;

/**
 * The bike and the dealer to link it to.
 */
public final class DealerLinkPayload {

    private final int bikeId;
    @NotNull
    private final Dealer dealer;

    public DealerLinkPayload(int bikeId, @NotNull Dealer dealer) {
        this.bikeId = bikeId;
        this.dealer = dealer;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    @NotNull
    public final Dealer getDealer() {
        return this.dealer;
    }
}
