/*
 * Immutable action holding one non-null Geofence set at construction; unlike
 * GeofenceAddSuccessAction it carries no bike id, only the geofence itself.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a geofence to add to the list without a backend call.
 */
public final class GeofenceAddLocalAction implements Action {

    @NotNull
    private final Geofence geofence;

    public GeofenceAddLocalAction(@NotNull Geofence geofence) {
        this.geofence = geofence;
    }

    @NotNull
    public final Geofence getGeofence() {
        return this.geofence;
    }
}
