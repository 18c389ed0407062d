/*
 * Immutable action holding two lists passed in together: the geofences and their stats.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the geofences of a bike and the stats of each.
 */
public final class GeofenceStatsLoaded implements Action {

    /**
     * The constructor does not check that both lists have equal length or matching order, and both
     * are stored by reference without copying.
     */
    @NotNull
    private final List<Geofence> geofences;
    @NotNull
    private final List<GeofenceStats> stats;

    public GeofenceStatsLoaded(@NotNull List<Geofence> geofences, @NotNull List<GeofenceStats> stats) {
        this.geofences = geofences;
        this.stats = stats;
    }

    @NotNull
    public final List<Geofence> getGeofences() {
        return this.geofences;
    }

    @NotNull
    public final List<GeofenceStats> getStats() {
        return this.stats;
    }
}
