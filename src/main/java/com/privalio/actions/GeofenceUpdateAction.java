/*
 * Immutable action holding one non-null Geofence set in the constructor; no separate id is
 * carried, so the geofence's own id names the entry to replace.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries a changed geofence that replaces the one with the same id.
 */
public final class GeofenceUpdateAction implements Action {

    @NotNull
    private final Geofence geofence;

    public GeofenceUpdateAction(@NotNull Geofence geofence) {
        this.geofence = geofence;
    }

    @NotNull
    public final Geofence getGeofence() {
        return this.geofence;
    }
}
