/*
 * Orders Geofence objects by the latitude of their centre; both arguments are cast to Geofence, so
 * any other type throws ClassCastException.
 */
package com.privalio.helpers;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GeofenceLatitudeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        LatLong center = ((Geofence) t1).getCenter();
        Double lat2 = null;
        Double lat1 = center != null ? Double.valueOf(center.getLat()) : null;
        LatLong center2 = ((Geofence) t2).getCenter();
        if (center2 != null) {
            lat2 = Double.valueOf(center2.getLat());
        }
        // compareValues puts null before any number, so geofences with no centre sort first, and
        // two such geofences compare equal.
        return ComparisonsKt.compareValues(lat1, lat2);
    }
}
