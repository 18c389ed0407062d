/*
 * Orders Dealer objects by the latitude of their location; both arguments are cast to Dealer, so
 * any other type throws ClassCastException.
 */
package com.privalio.helpers;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DealerLatitudeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        LatLong location = ((Dealer) t1).getLocation();
        Double lat2 = null;
        Double lat1 = location != null ? Double.valueOf(location.getLat()) : null;
        LatLong location2 = ((Dealer) t2).getLocation();
        if (location2 != null) {
            lat2 = Double.valueOf(location2.getLat());
        }
        // compareValues puts null before any number, so dealers with no location sort first, and
        // two such dealers compare equal.
        return ComparisonsKt.compareValues(lat1, lat2);
    }
}
