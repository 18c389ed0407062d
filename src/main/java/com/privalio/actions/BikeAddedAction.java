/*
 * Immutable action with the same shape as BikeAddAction, one Bike set in the constructor; the two
 * are told apart only by class when dispatched.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a bike that was added to the account; it joins the list and becomes selected.
 */
public final class BikeAddedAction implements Action {

    @NotNull
    private final Bike bike;

    public BikeAddedAction(@NotNull Bike bike) {
        this.bike = bike;
    }

    @NotNull
    public final Bike getBike() {
        return this.bike;
    }
}
