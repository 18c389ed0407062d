/*
 * Request action holding only the int id of the bike whose ride count is wanted.
 */
package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Asks for the ride count of a bike.
 */
public final class RideCountRequestAction implements Action {

    private final int bikeId;

    public RideCountRequestAction(int bikeId) {
        this.bikeId = bikeId;
    }

    public final int getBikeId() {
        return this.bikeId;
    }
}
