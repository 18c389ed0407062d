/*
 * Orders Dealer objects by the longitude of their location; both arguments are cast to Dealer, so
 * any other type throws ClassCastException.
 */
package com.privalio.helpers;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DealerLongitudeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        LatLong location = ((Dealer) t1).getLocation();
        Double lon2 = null;
        Double lon1 = location != null ? Double.valueOf(location.getLon()) : null;
        LatLong location2 = ((Dealer) t2).getLocation();
        if (location2 != null) {
            lon2 = Double.valueOf(location2.getLon());
        }
        // compareValues puts null before any number, so dealers with no location sort first, and
        // two such dealers compare equal.
        return ComparisonsKt.compareValues(lon1, lon2);
    }
}
