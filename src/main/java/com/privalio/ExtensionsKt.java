/*
 * Kotlin-style helpers for JSON arrays, dates and map bounds, each taking its receiver as the
 * first argument and rejecting a null one through Intrinsics. The JSON helpers walk the array by
 * index. The bounds helpers turn locations into LatLng values and then into the box that encloses
 * them, or null when there are none.
 */
package com.privalio;

import com.privalio.ctkit.sdk.data.Location;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExtensionsKt {
    /**
     * Stops at the first element the predicate accepts, so later elements are never read; an empty
     * array gives false.
     */
    public static final boolean anyElement(JSONArray array, Function1<Object, Boolean> predicate) throws JSONException {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        int index = 0;
        int last = array.length();
        while (index < last) {
            int i = index;
            index++;
            Object it = array.get(i);
            Intrinsics.checkNotNullExpressionValue(it, "get(i)");
            if (predicate.invoke(it).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * getJSONObject throws JSONException when an element is not a JSONObject, so iteration halts
     * there after the earlier objects have already been passed to iteration.
     */
    public static final void forEachJsonObject(JSONArray array, Function1<? super JSONObject, Unit> iteration) throws JSONException {
        Intrinsics.checkNotNullParameter(array, "<this>");
        Intrinsics.checkNotNullParameter(iteration, "iteration");
        int index = 0;
        int last = array.length();
        while (index < last) {
            int i = index;
            index++;
            JSONObject it = array.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(it, "getJSONObject(i)");
            iteration.invoke(it);
        }
    }

    public static final boolean isNotBeforeToday(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        DateTime dateTime = new DateTime(date);
        // midnight at the start of today
        Calendar calendar = Calendar.getInstance();
        // Fields 11 to 14 are Calendar's HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, zeroed in
        // the device's default time zone.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        DateTime todayDate = new DateTime(calendar.getTime().getTime());
        // A date exactly at today's midnight or later gives true; one at 23:59 the day before
        // gives false.
        return !dateTime.isBefore(todayDate);
    }

    /**
     * Converts each Location's lat and lon into a LatLng and delegates, so an empty list yields
     * null.
     */
    public static final LatLngBounds boundsOfLocations(List<Location> locations) {
        Intrinsics.checkNotNullParameter(locations, "<this>");
        Collection<LatLng> latLngs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(locations, 10));
        for (Location location : locations) {
            latLngs.add(new LatLng(location.getLat(), location.getLon()));
        }
        return boundsOfLatLngs((List<LatLng>) latLngs);
    }

    /**
     * Collects latitudes and longitudes into separate lists, then passes the largest latitude,
     * largest longitude, smallest latitude and smallest longitude to LatLngBounds.from, in that
     * order.
     */
    public static final LatLngBounds boundsOfLatLngs(List<? extends LatLng> latLngs) {
        Intrinsics.checkNotNullParameter(latLngs, "<this>");
        Collection<Double> latCollection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(latLngs, 10));
        Iterator<? extends LatLng> it = latLngs.iterator();
        while (it.hasNext()) {
            LatLng item = it.next();
            latCollection.add(Double.valueOf(item.getLatitude()));
        }
        List<Double> lats = (List<Double>) latCollection;
        Collection<Double> lonCollection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(latLngs, 10));
        Iterator<? extends LatLng> it2 = latLngs.iterator();
        while (it2.hasNext()) {
            LatLng item2 = it2.next();
            lonCollection.add(Double.valueOf(item2.getLongitude()));
        }
        List<Double> lonts = (List<Double>) lonCollection;
        // maxOrNull and minOrNull return null only for an empty list, so the nested checks return
        // null when latLngs is empty. For points (10, 20) and (30, 5) the call is from(30, 20, 10,
        // 5).
        Double minOrNull = kotlin.collections.CollectionsKt.maxOrNull(lats);
        if (minOrNull != null) {
            double minLat = minOrNull.doubleValue();
            Double minOrNull2 = kotlin.collections.CollectionsKt.maxOrNull(lonts);
            if (minOrNull2 != null) {
                double minLon = minOrNull2.doubleValue();
                Double maxOrNull = kotlin.collections.CollectionsKt.minOrNull(lats);
                if (maxOrNull != null) {
                    double maxLat = maxOrNull.doubleValue();
                    Double maxOrNull2 = kotlin.collections.CollectionsKt.minOrNull(lonts);
                    if (maxOrNull2 != null) {
                        return LatLngBounds.from(minLat, minLon, maxLat, maxOrNull2.doubleValue());
                    }
                }
            }
        }
        return null;
    }
}
