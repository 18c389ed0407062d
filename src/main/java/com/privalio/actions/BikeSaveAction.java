/*
 * ReKotlin action wrapping a single non-null Bike; the constructor keeps the given reference and
 * getPayload() returns that same object.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class BikeSaveAction implements Action {
    @NotNull
    private final Bike payload;

    @NotNull
    public final Bike getPayload() {
        return this.payload;
    }

    public BikeSaveAction(@NotNull Bike payload) {
        this.payload = payload;
    }

}
