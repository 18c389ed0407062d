/*
 * Immutable action holding the changed Bike; the single field is set once and read through
 * getBike, with no other state.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a bike whose data changed on the backend, so the bike list is loaded again.
 */
public final class BikeChangedEvent implements Action {

    @NotNull
    private final Bike bike;

    public BikeChangedEvent(@NotNull Bike bike) {
        this.bike = bike;
    }

    @NotNull
    public final Bike getBike() {
        return this.bike;
    }
}
