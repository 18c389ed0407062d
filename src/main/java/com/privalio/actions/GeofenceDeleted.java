/*
 * Immutable action carrying only the int id of the removed geofence.
 */
package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Carries the id of a deleted geofence.
 */
public final class GeofenceDeleted implements Action {

    private final int id;

    public GeofenceDeleted(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
