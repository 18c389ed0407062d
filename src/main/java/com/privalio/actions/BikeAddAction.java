/*
 * Immutable action holding one Bike reference fixed at construction; it carries no list or index,
 * just the bike itself.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a bike that becomes the selected bike.
 */
public final class BikeAddAction implements Action {

    @NotNull
    private final Bike bike;

    public BikeAddAction(@NotNull Bike bike) {
        this.bike = bike;
    }

    @NotNull
    public final Bike getBike() {
        return this.bike;
    }
}
