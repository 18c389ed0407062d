/*
 * Immutable request action carrying only the int id of the bike whose geofences and stats are
 * wanted.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks for the geofences of a bike and their stats.
 */
public final class GeofenceStatsRequested implements Action {

    private final int bikeId;

    public GeofenceStatsRequested(int bikeId) {
        this.bikeId = bikeId;
    }

    public final int getBikeId() {
        return this.bikeId;
    }
}
