/*
 * Shadows NativeMapView so the Mapbox map runs with no native renderer. Setting a style only
 * schedules the style-loaded callback, annotation queries return nothing, and rendered-feature
 * queries are answered from the features ShadowMapStyle recorded. The camera's target, zoom,
 * bearing and tilt are plain fields, written by the jump, ease, fly and set calls and read back by
 * the getters. Every pixel conversion projects through that camera with Web Mercator on a world
 * 512 units wide at zoom 0, centred on the view size from nativeResizeView; before any resize the
 * view counts as 1 by 1.
 */
package com.privalio.start;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the map renderer's style loading: the native side would fetch and parse the style
 * and then report it loaded; here a style set by address or JSON is reported loaded right after,
 * so the app's style-loaded path (its sources, layers and markers) runs. Nothing is drawn, so a tap
 * on the map finds no annotation under it; it finds the point features of the layers asked for
 * that lie within a finger's width of it. The camera is kept where the app moves it, and screen
 * points and places convert through it as on a Web Mercator map of the view's size.
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView")
public class ShadowNativeMapView {

    @RealObject
    private Object map;

    /**
     * Kept only so nativeGetStyleUrl returns what was set; nothing is fetched from it.
     */
    private String styleUrl;

    @Implementation
    protected void nativeSetStyleUrl(String url) {
        styleUrl = url;
        // The load is reported on a later main-looper turn, so the app's style callbacks run after
        // this call has returned, once the test idles the looper.
        loaded();
    }

    @Implementation
    protected String nativeGetStyleUrl() {
        return styleUrl;
    }

    @Implementation
    protected void nativeSetStyleJson(String json) {
        // The JSON itself is ignored; only the loaded report follows.
        loaded();
    }

    /** No marker or shape is drawn, so a tap finds none. */
    @Implementation
    protected long[] nativeQueryPointAnnotations(android.graphics.RectF rect) {
        return new long[0];
    }

    @Implementation
    protected long[] nativeQueryShapeAnnotations(android.graphics.RectF rect) {
        return new long[0];
    }

    @Implementation
    protected com.mapbox.geojson.Feature[] nativeQueryRenderedFeaturesForPoint(float x, float y, String[] layerIds, Object[] filter) {
        java.util.List<com.mapbox.geojson.Feature> found = new java.util.ArrayList<>();
        for (String layer : layerIds) {
            // Each requested layer leads to its source id and then to that source's last features;
            // a layer with no known source, or a source with no features set, contributes nothing.
            for (com.mapbox.geojson.Feature feature : ShadowMapStyle.FEATURES.getOrDefault(ShadowMapStyle.SOURCES.get(layer), java.util.List.of())) {
                // Only point geometries are hit-tested; lines and polygons are never found.
                if (feature.geometry() instanceof com.mapbox.geojson.Point) {
                    com.mapbox.geojson.Point at = (com.mapbox.geojson.Point) feature.geometry();
                    PointF pixel = nativePixelForLatLng(at.latitude(), at.longitude());
                    // A point counts as under the tap when its projected pixel lies within 24
                    // pixels of the tap. Two requested layers on the same source can return the
                    // same feature twice.
                    if (Math.hypot(pixel.x - x, pixel.y - y) <= 24) {
                        found.add(feature);
                    }
                }
            }
        }
        return found.toArray(new com.mapbox.geojson.Feature[0]);
    }

    // ---- the camera and its projection (Web Mercator, 512 dp tiles), as the renderer keeps them ----

    private double lat;
    private double lon;
    private double zoom;
    private double bearing;
    private double tilt;
    private int width = 1;
    private int height = 1;

    @Implementation
    protected void nativeResizeView(int width, int height) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
    }

    @Implementation
    protected void nativeJumpTo(double angle, double latitude, double longitude, double pitch, double zoom, double[] padding) {
        // Jump, ease and fly all move the camera at once; duration, easing and padding are
        // ignored.
        camera(angle, latitude, longitude, pitch, zoom);
    }

    @Implementation
    protected void nativeEaseTo(double angle, double latitude, double longitude, long duration, double pitch, double zoom,
                                double[] padding, boolean easing) {
        camera(angle, latitude, longitude, pitch, zoom);
    }

    @Implementation
    protected void nativeFlyTo(double angle, double latitude, double longitude, long duration, double pitch, double zoom,
                               double[] padding) {
        camera(angle, latitude, longitude, pitch, zoom);
    }

    /**
     * Moves only the target; padding and duration are ignored, and zoom, bearing and tilt stay as
     * they were.
     */
    @Implementation
    protected void nativeSetLatLng(double latitude, double longitude, double[] padding, long duration) {
        lat = latitude;
        lon = longitude;
    }

    @Implementation
    protected void nativeSetZoom(double zoom, double cx, double cy, long duration) {
        this.zoom = zoom;
    }

    @Implementation
    protected double nativeGetZoom() {
        return zoom;
    }

    @Implementation
    protected LatLng nativeGetLatLng() {
        return new LatLng(lat, lon);
    }

    @Implementation
    protected CameraPosition nativeGetCameraPosition() {
        return new CameraPosition.Builder().target(new LatLng(lat, lon)).zoom(zoom).bearing(bearing).tilt(tilt).build();
    }

    @Implementation
    protected CameraPosition nativeGetCameraForLatLngBounds(LatLngBounds bounds, double top, double left, double bottom,
                                                            double right, double bearing, double pitch) {
        // World width and height of the bounds at zoom 0. y grows southward, so south minus north
        // is positive, and the 1e-9 floor keeps bounds around a single point from dividing by
        // zero.
        double dx = Math.max(1e-9, x(bounds.getLonEast()) - x(bounds.getLonWest()));
        double dy = Math.max(1e-9, y(bounds.getLatSouth()) - y(bounds.getLatNorth()));
        // The scale that fits the bounds into the view minus its padding, taken from the tighter
        // of the two axes.
        double fit = Math.min((width - left - right) / dx, (height - top - bottom) / dy);
        // Each zoom level doubles the scale, so the zoom is log2 of the fit, clamped to 0..22: a
        // fit of 8 gives zoom 3.
        double z = Math.max(0, Math.min(22, Math.log(Math.max(fit, 1e-9)) / Math.log(2)));
        LatLng center = bounds.getCenter();
        // The target is the centre that LatLngBounds computes, not the centre in projected space.
        return new CameraPosition.Builder().target(center).zoom(z).bearing(bearing).tilt(pitch).build();
    }

    @Implementation
    protected double nativeGetMetersPerPixelAtLatitude(double latitude, double zoom) {
        // The Earth's equatorial circumference, shrunk by cos(latitude) and spread over 512·2^zoom
        // pixels: at latitude 0 and zoom 0 that is about 78,272 m per pixel.
        return 40075016.686 * Math.cos(Math.toRadians(latitude)) / (512 * Math.pow(2, zoom));
    }

    @Implementation
    protected LatLng nativeLatLngForPixel(float px, float py) {
        double scale = Math.pow(2, zoom);
        // A pixel's offset from the view centre, divided by 2^zoom, is its world offset from the
        // camera target: at zoom 1, 100 pixels right of centre is 50 world units east.
        double wx = x(lon) + (px - width / 2.0) / scale;
        double wy = y(lat) + (py - height / 2.0) / scale;
        double longitude = wx / 512 * 360 - 180;
        // Inverse Mercator: world y 256 gives latitude 0, and a smaller y lies further north.
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / 512))));
        return new LatLng(latitude, longitude);
    }

    @Implementation
    protected PointF nativePixelForLatLng(double latitude, double longitude) {
        double scale = Math.pow(2, zoom);
        // The forward form of nativeLatLngForPixel. The camera target maps to the view centre, so
        // a round trip at the same camera returns the starting point for latitudes within ±85.05°.
        return new PointF((float) ((x(longitude) - x(lon)) * scale + width / 2.0), (float) ((y(latitude) - y(lat)) * scale + height / 2.0));
    }

    private void camera(double angle, double latitude, double longitude, double pitch, double zoom) {
        // A NaN argument leaves that part of the camera as it was; a negative zoom is also
        // ignored.
        if (!Double.isNaN(latitude) && !Double.isNaN(longitude)) {
            lat = latitude;
            lon = longitude;
        }
        if (!Double.isNaN(zoom) && zoom >= 0) {
            this.zoom = zoom;
        }
        if (!Double.isNaN(angle)) {
            bearing = angle;
        }
        if (!Double.isNaN(pitch)) {
            tilt = pitch;
        }
    }

    /** World x of a longitude at zoom 0, in dp. */
    private static double x(double longitude) {
        // Longitude −180 maps to 0 and 180 maps to 512, linearly.
        return (longitude + 180) / 360 * 512;
    }

    /** World y of a latitude at zoom 0, in dp. */
    private static double y(double latitude) {
        // Latitude is clamped to ±85.05°, where Mercator y would otherwise run towards infinity at
        // the poles; 85.05 maps to about 0, and −85.05 to about 512.
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 512;
    }

    private void loaded() {
        // Posted to the main looper, so the callback runs only when the test idles, never inside
        // the style call.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A map destroyed before the post runs is skipped, so a view torn down right after its
            // style was set gets no late style callback.
            if (!ReflectionHelpers.<Boolean>callInstanceMethod(map, "isDestroyed")) {
                ReflectionHelpers.callInstanceMethod(map, "onDidFinishLoadingStyle");
            }
        });
    }
}
