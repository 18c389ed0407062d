/*
 * Request action wrapping the changed Ride, marked non-null. It carries no separate id, so any id
 * comes from the Ride itself.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.Ride;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for a changed ride to be saved.
 */
public final class RideSaveRequestAction implements Action {

    @NotNull
    private final Ride ride;

    public RideSaveRequestAction(@NotNull Ride ride) {
        this.ride = ride;
    }

    @NotNull
    public final Ride getRide() {
        return this.ride;
    }
}
