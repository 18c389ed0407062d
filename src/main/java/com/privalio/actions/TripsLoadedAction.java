/*
 * Defines a rekotlin Action that hands one list of bike locations to the store. The list is kept
 * exactly as passed and is returned unchanged by getPayload.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the locations of a bike between two moments.
 */
public final class TripsLoadedAction implements Action {

    @NotNull
    private final List<Location> payload;

    public TripsLoadedAction(@NotNull List<Location> payload) {
        this.payload = payload;
    }

    @NotNull
    public final List<Location> getPayload() {
        return this.payload;
    }
}
