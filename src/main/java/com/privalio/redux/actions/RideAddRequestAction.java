/*
 * Request action pairing the int id of the target bike with the Ride to create, marked non-null.
 * Both fields are final and set once in the constructor.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.Ride;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for a ride to be created for a bike.
 */
public final class RideAddRequestAction implements Action {

    private final int bikeId;
    @NotNull
    private final Ride ride;

    public RideAddRequestAction(int bikeId, @NotNull Ride ride) {
        this.bikeId = bikeId;
        this.ride = ride;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    @NotNull
    public final Ride getRide() {
        return this.ride;
    }
}
