/*
 * Immutable action holding the geofence whose creation failed.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

/**
 * Carries a geofence whose creation failed.
 */
public final class GeofenceAddErrorAction implements Action {

    /**
     * Nullable, unlike most payloads here, so handlers must allow for a failure with no geofence
     * attached.
     */
    @Nullable
    private final Geofence geofence;

    public GeofenceAddErrorAction(@Nullable Geofence geofence) {
        this.geofence = geofence;
    }

    @Nullable
    public final Geofence getGeofence() {
        return this.geofence;
    }
}
