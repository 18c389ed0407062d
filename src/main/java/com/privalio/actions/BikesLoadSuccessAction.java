/*
 * Immutable action holding the loaded bike list.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the loaded bikes of the user.
 */
public final class BikesLoadSuccessAction implements Action {

    /**
     * The list is kept by reference, not copied; an empty list is accepted like any other.
     */
    @NotNull
    private final List<Bike> bikes;

    public BikesLoadSuccessAction(@NotNull List<Bike> bikes) {
        this.bikes = bikes;
    }

    @NotNull
    public final List<Bike> getBikes() {
        return this.bikes;
    }
}
