/*
 * Immutable request action holding a bike id and a window given as two java.util.Date values.
 */
package com.privalio.actions;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for the locations of a bike between two moments.
 */
public final class LoadTripsBetween implements Action {

    private final int bikeId;
    /**
     * Date objects are mutable and kept by reference, so callers should not change them after
     * constructing the action.
     */
    @NotNull
    private final Date from;
    @NotNull
    private final Date till;

    public LoadTripsBetween(int bikeId, @NotNull Date from, @NotNull Date till) {
        this.bikeId = bikeId;
        this.from = from;
        this.till = till;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    @NotNull
    public final Date getFrom() {
        return this.from;
    }

    @NotNull
    public final Date getTill() {
        return this.till;
    }
}
