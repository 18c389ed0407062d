/*
 * Immutable action holding today's location list.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries today's locations of a bike.
 */
public final class TodayTripsLoaded implements Action {

    /**
     * Kept by reference without a copy; an empty list is accepted and returned unchanged by
     * getPayload.
     */
    @NotNull
    private final List<Location> payload;

    public TodayTripsLoaded(@NotNull List<Location> payload) {
        this.payload = payload;
    }

    @NotNull
    public final List<Location> getPayload() {
        return this.payload;
    }
}
