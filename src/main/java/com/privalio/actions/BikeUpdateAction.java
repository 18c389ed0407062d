/*
 * ReKotlin action wrapping a non-null Bike; the object passed in is kept by reference and returned
 * unchanged by getPayload().
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class BikeUpdateAction implements Action {
    @NotNull
    private final Bike payload;

    @NotNull
    public final Bike getPayload() {
        return this.payload;
    }

    public BikeUpdateAction(@NotNull Bike payload) {
        this.payload = payload;
    }
}
