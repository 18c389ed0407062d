/*
 * Orders Geofence objects by the longitude of their centre; both arguments are cast to Geofence,
 * so any other type throws ClassCastException.
 */
package com.privalio.helpers;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GeofenceLongitudeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        LatLong center = ((Geofence) t1).getCenter();
        Double lon2 = null;
        Double lon1 = center != null ? Double.valueOf(center.getLon()) : null;
        LatLong center2 = ((Geofence) t2).getCenter();
        if (center2 != null) {
            lon2 = Double.valueOf(center2.getLon());
        }
        // compareValues puts null before any number, so geofences with no centre sort first, and
        // two such geofences compare equal.
        return ComparisonsKt.compareValues(lon1, lon2);
    }
}
