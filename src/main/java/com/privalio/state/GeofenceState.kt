package com.privalio.state

import com.privalio.ctkit.sdk.data.Geofence
import com.privalio.ctkit.sdk.data.GeofenceStats

/**
 * Immutable snapshot of the geofences of a bike: the geofences, their stats, the load flags and
 * the last error.
 */
data class GeofenceState(
    val geofences: List<Geofence>,
    val geofenceStats: List<GeofenceStats>,
    val isLoading: Boolean,
    val isLoaded: Boolean,
    val error: Throwable?
) {

    /**
     * The geofences, under the name some callers use.
     */
    val data: List<Geofence>
        get() = geofences

    /**
     * Same as isLoaded, under the name some callers use.
     */
    val isSuccess: Boolean
        get() = isLoaded
}
