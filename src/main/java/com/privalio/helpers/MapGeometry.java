/*
 * Builds Mapbox geometry: circle polygons, bounding boxes around circles, dealers, geofences and
 * coordinate arrays, and a latitude-shifted position. createCirclePoints walks compass headings
 * around a centre on a spherical Earth; circlePolygon turns 120 of those points into a polygon,
 * and the bounds methods feed 4 of them to a LatLngBounds builder. Dealer and geofence bounds sort
 * a separate list with the comparators to find the extreme latitudes and longitudes.
 */
package com.privalio.helpers;

import android.content.Context;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.ctkit.sdk.data.Location;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MapGeometry {
    /**
     * Single shared instance; the constructor is private, so callers reach the methods through
     * INSTANCE.
     */
    public static final MapGeometry INSTANCE = new MapGeometry();

    private MapGeometry() {
    }

    /**
     * Returns floor(360 / steps) points at radiusMeters from the centre, starting due north and
     * turning clockwise by steps degrees, using the spherical destination-point formula. With
     * steps 90 that gives 4 points (north, east, south, west); with steps 3 it gives 120.
     */
    private final ArrayList<LatLng> createCirclePoints(double radiusMeters, double latDeg, double lonDeg, int steps) {
        double stepDegrees = steps;
        int i = (int) Math.floor(360 / stepDegrees);

        // A radius of 1000 m gives an angle of about 0.000157 radians.
        double d = radiusMeters / 6371009; //earths radius in meters
        double lat = (latDeg * Math.PI / 180); //latitude of the middle of the circle in radians
        double lon = (lonDeg * Math.PI / 180); //longitude of the middle of the circle in radians

        ArrayList<LatLng> output = new ArrayList<>();
        for (int x = 0; x < i; x++) {
            double heading = (x * stepDegrees * Math.PI / 180);  //degrees to radians
            double latitude = Math.asin(Math.sin(lat) * Math.cos(d) + Math.cos(lat) * Math.sin(d) * Math.cos(heading));  //this is the latitude of the new point in radians
            double longitude = lon + Math.atan2(Math.sin(heading) * Math.sin(d) * Math.cos(lat), Math.cos(d) - Math.sin(lat) * Math.sin(latitude));  //this is the longitude of the new point in radians
            longitude = (longitude * 180 / Math.PI);
            latitude = (latitude * 180 / Math.PI);
            LatLng latLng = new LatLng(latitude, longitude);
            output.add(latLng);
        }
        return output;
    }

    /**
     * Point comparators used as method references when sorting in boundsOfCoordinates.
     */
    private static final int compareLatitude(Point p1, Point p2) {
        return Double.compare(p1.latitude(), p2.latitude());
    }

    private static final int compareLongitude(Point p1, Point p2) {
        return Double.compare(p1.longitude(), p2.longitude());
    }

    /**
     * Approximates the circle as one outer ring of 120 vertices spaced 3 degrees apart.
     */
    public final Polygon circlePolygon(double radius, double centerLatitude, double centerLongitude) {
        List<Point> list = new ArrayList<>();
        List<List<Point>> outerList = new ArrayList<>();
        for (LatLng latLng : createCirclePoints(radius, centerLatitude, centerLongitude, 3)) {
            Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
            list.add(point);
        }
        outerList.add(list);

        Polygon circlePolygon = Polygon.fromLngLats(outerList);
        return circlePolygon;

    }

    /**
     * Builds the box from the 4 points at headings 0, 90, 180 and 270, so it reaches radiusMeters
     * north, east, south and west of the centre.
     */
    public final LatLngBounds circleBounds(double radiusMeters, double latDeg, double lonDeg) {
        LatLngBounds latLng = new LatLngBounds.Builder().includes(createCirclePoints(radiusMeters, latDeg, lonDeg, 90)).build();
        return latLng;

    }

    public final LatLngBounds boundsAroundPoint(double radiusMeters, LatLng latLng) {
        LatLngBounds bounds = new LatLngBounds.Builder().includes(createCirclePoints(radiusMeters, latLng.getLatitude(), latLng.getLongitude(), 90)).build();
        return bounds;

    }

    /**
     * Returns null for an empty list, or when no dealer has a location. Otherwise the box spans
     * the lowest and highest latitude and longitude found by the two comparator calls.
     */
    public final LatLngBounds boundsOfDealers(List<Dealer> dealers) {
        if (dealers.isEmpty()) {
            return null;
        }
        // Dealers without a location are dropped first, so both sorts below work only on located
        // dealers.
        ArrayList<Dealer> dealerList = new ArrayList<>();
        Iterator<Dealer> it = dealers.iterator();
        while (it.hasNext()) {
            Dealer dealer = it.next();
            if (dealer.getLocation() != null) {
                dealerList.add(dealer);
            }
        }
        if (dealerList.isEmpty()) {
            return null;
        }
        // With a single dealer, sorting is skipped and that dealer supplies both corners.
        if (dealerList.size() > 1) {
            CollectionsKt.sortWith(dealerList, new DealerLatitudeComparator());
        }
        // The latitude extremes are read before the same list is re-sorted by longitude, which
        // reorders it.
        LatLong lowestLatPoint = dealerList.get(0).component10();
        LatLong highestLatPoint = dealerList.get(dealerList.size() - 1).component10();
        if (dealerList.size() > 1) {
            CollectionsKt.sortWith(dealerList, new DealerLongitudeComparator());
        }
        LatLong lowerPoint = dealerList.get(0).component10();
        LatLong upperPoint = dealerList.get(dealerList.size() - 1).component10();
        // Each corner mixes two sorts: if the latitude sort ends give 51.0 and 52.0 and the
        // longitude sort ends give 4.0 and 5.0, the corners are (51.0, 4.0) and (52.0, 5.0).
        LatLng lowerBoundPoint = lowerPoint != null && lowestLatPoint != null ? new LatLng(lowestLatPoint.getLat(), lowerPoint.getLon()) : null;
        LatLng upperBoundPoint = upperPoint != null && highestLatPoint != null ? new LatLng(highestLatPoint.getLat(), upperPoint.getLon()) : null;
        return lowerBoundPoint == null || upperBoundPoint == null ? null : new LatLngBounds.Builder().include(lowerBoundPoint).include(upperBoundPoint).build();
    }

    public final LatLngBounds boundsOfGeofences(List<Geofence> geofences) {
        // A null list is treated like an empty one and yields null; otherwise a copy is sorted, so
        // the caller's list keeps its order.
        List<Geofence> geofenceList = geofences != null ? CollectionsKt.toMutableList(geofences) : null;
        if (geofenceList == null) {
            geofenceList = new ArrayList<>();
        }
        if (geofenceList.isEmpty()) {

            return null;
        }
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        // A single geofence gives the box around its own circle, or null when it has no centre.
        if (geofenceList.size() == 1) {
            Geofence geofence = geofenceList.get(0);
            int radius = geofence.component5();
            LatLong center = geofence.component6();

            LatLngBounds circleBounds = null;
            if (center != null) {
                ArrayList<LatLng> circlePoints = INSTANCE.createCirclePoints(radius, center.getLat(), center.getLon(), 90);
                if (circlePoints != null) {
                    circleBounds = new LatLngBounds.Builder().includes(circlePoints).build();
                }
            }
            return circleBounds;
        } else {
            // With several geofences, the box spans the extreme centre latitudes and longitudes;
            // geofences without a centre sort first and contribute 0.0.
            CollectionsKt.sortWith(geofenceList, new GeofenceLatitudeComparator());

            LatLong center = geofenceList.get(0).getCenter();
            double lowestLat = center != null ? center.getLat() : 0.0;
            LatLong center2 = geofenceList.get(geofenceList.size() - 1).getCenter();
            double highestLat = center2 != null ? center2.getLat() : 0.0;
            CollectionsKt.sortWith(geofenceList, new GeofenceLongitudeComparator());
            LatLong latLong = geofenceList.get(0).getCenter();
            double lowestLon = latLong != null ? latLong.getLon() : 0.0;
            LatLong center3 = geofenceList.get(geofenceList.size() - 1).getCenter();
            double highestLon = center3 != null ? center3.getLon() : 0.0;
            // The radius sort comes last because it destroys the longitude order; its final
            // element holds the largest radius.
            CollectionsKt.sortWith(geofenceList, new GeofenceRadiusComparator());
            double largestRadius = geofenceList.get(geofenceList.size() - 1).getRadius();
            // Circles of the largest radius around the two combined corners push the box out by
            // that distance north, south, east and west.
            latLngBounds.includes(createCirclePoints(largestRadius, lowestLat, lowestLon, 90)).build();
            latLngBounds.includes(createCirclePoints(largestRadius, highestLat, highestLon, 90)).build();
            return latLngBounds.build();
        }
    }

    /**
     * Box around every point of a nested [ring][point][lon, lat] array; index 0 of each innermost
     * array is read as longitude and index 1 as latitude.
     */
    public final LatLngBounds boundsOfCoordinates(double[][][] coordinates) {
        List<Point> sortedList = new ArrayList<>();
        double lowestLat = 0.0;
        double lowestLon = 0.0;
        double highestLat = 0.0;
        double highestLon = 0.0;
        int length = coordinates.length;
        int i = 0;
        while (i < length) {
            double[][] coordinatePoints = coordinates[i];
            int length2 = coordinatePoints.length;
            int j = 0;
            while (j < length2) {
                double[] coordinate = coordinatePoints[j];
                Point point = Point.fromLngLat(coordinate[0], coordinate[1]);
                // sortedList is never cleared between rings, so after the last ring the extremes
                // cover the points of all rings, not only the last.
                sortedList.add(point);
                j++;
            }
            CollectionsKt.sortWith(sortedList, MapGeometry::compareLatitude);

            lowestLat = sortedList.get(0).latitude();
            highestLat = sortedList.get(sortedList.size() - 1).latitude();
            CollectionsKt.sortWith(sortedList, MapGeometry::compareLongitude);

            lowestLon = sortedList.get(0).longitude();
            highestLon = sortedList.get(sortedList.size() - 1).longitude();
            i++;
        }
        // With no rings, the loop never runs and both corners stay at 0.0, 0.0.
        LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(lowestLat, lowestLon)).include(new LatLng(highestLat, highestLon)).build();
        return bounds;
    }

    /**
     * Fixed box spanning two constant corner points.
     */
    public final LatLngBounds netherlandsBounds() {
        LatLng latLng = new LatLng();
        latLng.setLongitude(7.2235107422D);
        latLng.setLatitude(53.5713073774);
        LatLng other = new LatLng();
        other.setLongitude(3.2739257812);
        other.setLatitude(50.7416696862);
        LatLngBounds nlBounds = new LatLngBounds.Builder().include(latLng).include(other).build();
        return nlBounds;
    }

    /**
     * Converts a [ring][point][lon, lat] array into a Polygon, with one ring per outer entry kept
     * in order; in GeoJSON, the first ring is the outer boundary and later ones are holes.
     */
    public final Polygon polygonFromCoordinates(double[][][] coordinates) {
        List<List<Point>> converted = new ArrayList<>(coordinates.length);
        for (double[][] ringCoordinates : coordinates) {
            List<Point> ring = new ArrayList<>(ringCoordinates.length);
            for (double[] pointCoordinate : ringCoordinates) {
                Point point = Point.fromLngLat(pointCoordinate[0], pointCoordinate[1]);
                ring.add(point);
            }
            converted.add(ring);
        }
        Polygon polygon = Polygon.fromLngLats(converted);
        return polygon;
    }

    /**
     * Registers the access token from the mapbox_api_key string resource with the Mapbox
     * singleton.
     */
    public final void initMapbox(Context context) {
        Mapbox.getInstance(context, context.getString(R.string.mapbox_api_key));
    }

    /**
     * Moves the latitude north by offset / 500 degrees, and a null offset means no shift; an
     * offset of 5 raises the latitude by 0.01 while the longitude is copied unchanged.
     */
    public final LatLng locationToLatLng(Location location, Float offset) {

        LatLng expected = new LatLng();
        expected.setLongitude(location.getLon());
        expected.setLatitude(location.getLat() + ((offset != null ? offset : 0f) / 500));
        return expected;
    }
}
