/*
 * Immutable action wrapping one Ride marked non-null. SettingsStateReducer inserts it at index 0
 * of the ride list.
 */
package com.privalio.redux.actions;

import com.privalio.ctkit.sdk.data.Ride;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a created ride.
 */
public final class RideAddedAction implements Action {

    @NotNull
    private final Ride payload;

    public RideAddedAction(@NotNull Ride payload) {
        this.payload = payload;
    }

    @NotNull
    public final Ride getPayload() {
        return this.payload;
    }
}
