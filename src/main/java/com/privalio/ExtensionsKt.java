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

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.v;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExtensionsKt {
    public static final boolean anyElement(JSONArray array, l_2<Object, Boolean> predicate) throws JSONException {
        m_2.h(array, "<this>");
        m_2.h(predicate, "predicate");
        int index = 0;
        int last = array.length();
        // The length is read once. The loop stops at the first match, and an empty array gives
        // false.
        while (index < last) {
            int i = index;
            index++;
            Object it = array.get(i);
            m_2.g(it, "get(i)");
            if (predicate.invoke(it).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    public static final void forEachJsonObject(JSONArray array, l_2<? super JSONObject, v> iteration) throws JSONException {
        m_2.h(array, "<this>");
        m_2.h(iteration, "iteration");
        int index = 0;
        int last = array.length();
        while (index < last) {
            int i = index;
            index++;
            // A non-object element throws JSONException, so the elements before it have already
            // been visited.
            JSONObject it = array.getJSONObject(i);
            m_2.g(it, "getJSONObject(i)");
            iteration.invoke(it);
        }
    }

    public static final boolean isNotBeforeToday(Date date) {
        m_2.h(date, "<this>");
        DateTime dateTime = new DateTime(date);
        // midnight at the start of today
        Calendar calendar = Calendar.getInstance();
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND in the default time
        // zone.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        DateTime todayDate = new DateTime(calendar.getTime().getTime());
        // Exactly midnight counts as today: 00:00:00.000 today gives true, and 23:59 yesterday
        // gives false.
        return !dateTime.isBefore(todayDate);
    }

    /**
     * An empty list gives null.
     */
    public static final LatLngBounds boundsOfLocations(List<Location> locations) {
        m_2.h(locations, "<this>");
        Collection<LatLng> latLngs = new ArrayList<>(kotlin.x.m_2.p(locations, 10));
        for (Location location : locations) {
            latLngs.add(new LatLng(location.getLat(), location.getLon()));
        }
        return boundsOfLatLngs((List<LatLng>) latLngs);
    }

    public static final LatLngBounds boundsOfLatLngs(List<? extends LatLng> latLngs) {
        m_2.h(latLngs, "<this>");
        Collection<Double> latCollection = new ArrayList<>(kotlin.x.m_2.p(latLngs, 10));
        Iterator<? extends LatLng> it = latLngs.iterator();
        while (it.hasNext()) {
            LatLng item = it.next();
            latCollection.add(Double.valueOf(item.b()));
        }
        List<Double> lats = (List<Double>) latCollection;
        Collection<Double> lonCollection = new ArrayList<>(kotlin.x.m_2.p(latLngs, 10));
        Iterator<? extends LatLng> it2 = latLngs.iterator();
        while (it2.hasNext()) {
            LatLng item2 = it2.next();
            lonCollection.add(Double.valueOf(item2.c()));
        }
        List<Double> lonts = (List<Double>) lonCollection;
        // Minima and maxima are taken per coordinate list independently. Points (1, 5) and (3, 2)
        // give minima 1 and 2 and maxima 3 and 5. Any empty list gives null.
        Double minOrNull = kotlin.x.m_2.W(lats);
        if (minOrNull != null) {
            double minLat = minOrNull.doubleValue();
            Double minOrNull2 = kotlin.x.m_2.W(lonts);
            if (minOrNull2 != null) {
                double minLon = minOrNull2.doubleValue();
                Double maxOrNull = kotlin.x.m_2.X(lats);
                if (maxOrNull != null) {
                    double maxLat = maxOrNull.doubleValue();
                    Double maxOrNull2 = kotlin.x.m_2.X(lonts);
                    if (maxOrNull2 != null) {
                        return LatLngBounds.c(minLat, minLon, maxLat, maxOrNull2.doubleValue());
                    }
                }
            }
        }
        return null;
    }
}
