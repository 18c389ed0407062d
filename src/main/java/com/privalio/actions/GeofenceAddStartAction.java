/*
 * Immutable action carrying only the int id of the geofence being saved, not the geofence object
 * itself.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marks that saving the geofence with this id has started.
 */
public final class GeofenceAddStartAction implements Action {

    private final int geofenceId;

    public GeofenceAddStartAction(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    public final int getGeofenceId() {
        return this.geofenceId;
    }
}
