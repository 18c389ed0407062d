/*
 * Immutable action wrapping the Throwable of a failed creation; it carries no geofence, unlike
 * GeofenceAddErrorAction, which carries the geofence but no error.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed geofence creation.
 */
public final class GeofenceCreateFailed implements Action {

    @NotNull
    private final Throwable error;

    public GeofenceCreateFailed(@NotNull Throwable error) {
        this.error = error;
    }

    @NotNull
    public final Throwable getError() {
        return this.error;
    }
}
