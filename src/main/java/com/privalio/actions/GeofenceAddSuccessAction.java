/*
 * Immutable action pairing the owning bike id with the created Geofence; both are fixed in the
 * constructor and never change.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a geofence that was created for a bike.
 */
public final class GeofenceAddSuccessAction implements Action {

    /**
     * Kept apart from the geofence; nothing here checks that the two belong together.
     */
    private final int bikeId;
    @NotNull
    private final Geofence geofence;

    public GeofenceAddSuccessAction(int bikeId, @NotNull Geofence geofence) {
        this.bikeId = bikeId;
        this.geofence = geofence;
    }

    public final int getBikeId() {
        return this.bikeId;
    }

    @NotNull
    public final Geofence getGeofence() {
        return this.geofence;
    }
}
