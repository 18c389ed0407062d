/*
 * Orders Geofence objects by ascending radius, so after sorting, the last element holds the
 * largest radius.
 */
package com.privalio.helpers;

import com.privalio.ctkit.sdk.data.Geofence;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GeofenceRadiusComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(Integer.valueOf(((Geofence) t1).getRadius()), Integer.valueOf(((Geofence) t2).getRadius()));
    }
}
