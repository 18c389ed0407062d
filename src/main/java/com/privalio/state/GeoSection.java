/*
 * Pairs a GeofenceState with a BikeState in one value that implements State. Both parts are stored
 * as given and may be null. Equality and the hash look only at the two parts, so two sections
 * holding equal parts compare equal even when they are separate objects.
 */
package com.privalio.state;

import kotlin.jvm.internal.Intrinsics;
import store.core.State;

/**
 * The geofences and the bikes, kept together for the map.
 */
public final class GeoSection implements State {

    private final GeofenceState geofenceState;
    private final BikeState bikeState;

    public GeoSection(GeofenceState geofenceState, BikeState bikeState) {
        this.geofenceState = geofenceState;
        this.bikeState = bikeState;
    }

    public final GeofenceState getGeofenceState() {
        return geofenceState;
    }

    public final BikeState getBikeState() {
        return bikeState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof GeoSection))
            return false;
        GeoSection state = (GeoSection) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null part never throws here.
        if (!Intrinsics.areEqual(geofenceState, state.geofenceState))
            return false;
        if (!Intrinsics.areEqual(bikeState, state.bikeState))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null part counts as 0, so a section with both parts null hashes to 0; otherwise the
        // result is geofenceHash*31 + bikeHash.
        int result = (geofenceState != null ? geofenceState.hashCode() : 0);
        result = result * 31 + (bikeState != null ? bikeState.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GeoSection(geofenceState=" + geofenceState + ", bikeState=" + bikeState + ")";
    }
}
