/*
 * ReKotlin action wrapping one Bike declared non-null; the reference is stored as passed and
 * returned unchanged by getPayload().
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class BikeAction implements Action {
    @NotNull
    private final Bike payload;

    @NotNull
    public final Bike getPayload() {
        return this.payload;
    }

    public BikeAction(@NotNull Bike payload) {
        this.payload = payload;
    }
}
