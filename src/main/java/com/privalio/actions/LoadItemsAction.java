/*
 * Immutable request action carrying only the int id of the bike whose product types are wanted.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks for the product types offered for a bike.
 */
public final class LoadItemsAction implements Action {

    private final int bikeId;

    public LoadItemsAction(int bikeId) {
        this.bikeId = bikeId;
    }

    public final int getBikeId() {
        return this.bikeId;
    }
}
