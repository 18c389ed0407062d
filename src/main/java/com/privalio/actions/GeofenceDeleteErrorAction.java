/*
 * Immutable action wrapping one Throwable; it has the same shape as GeofenceDeleteFailed, so
 * handlers match whichever class is dispatched.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the error of a failed geofence deletion.
 */
public final class GeofenceDeleteErrorAction implements Action {

    @NotNull
    private final Throwable error;

    public GeofenceDeleteErrorAction(@NotNull Throwable error) {
        this.error = error;
    }

    @NotNull
    public final Throwable getError() {
        return this.error;
    }
}
