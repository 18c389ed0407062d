/*
 * ReKotlin action carrying one Bike declared non-null, stored without any check and handed back as
 * is by getPayload().
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class BikeSelectAction implements Action {
    @NotNull
    private final Bike payload;

    @NotNull
    public final Bike getPayload() {
        return this.payload;
    }

    public BikeSelectAction(@NotNull Bike payload) {
        this.payload = payload;
    }
}
