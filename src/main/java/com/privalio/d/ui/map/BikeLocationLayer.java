/*
 * Shows the current bike as a name marker on the map. BikeNameView renders the bike's name into a
 * bitmap, which a bottom-anchored symbol layer draws at one GeoJSON point. addItem replaces the
 * single location, re-renders the bitmap from the global store and rewrites the source.
 * setMaxHeight caps the marker's height by rebuilding the layer at a smaller icon size, which
 * getScale reports. The MapboxMap given at construction is used only by centerOn.
 */
package com.privalio.d.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.map.infowindow.BikeNameView;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

public final class BikeLocationLayer extends BaseMapOverlay<Location, String> {
    public static final LayerCompanion companion = new LayerCompanion();
    private Bitmap bitmap;
    private final MapboxMap mapboxMap;
    /**
     * Height limit in pixels for the marker bitmap. It stays Float.MAX_VALUE until setMaxHeight,
     * so no shrinking happens before then.
     */
    private float maxHeight;
    /**
     * The icon size used when the layer was last built: 0 before any build, and 1 after addLayers.
     */
    private float scale;

    public static final class LayerCompanion {
        private LayerCompanion() {
        }
    }

    public BikeLocationLayer(MapboxMap mapboxMap, Style style, Context context) {
        super(style, context);
        this.mapboxMap = mapboxMap;
        this.maxHeight = Float.MAX_VALUE;
    }

    // Re-adds the marker layer when the marker bitmap is taller than the allowed height
    private final void updateScale() {
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            Bitmap bitmap3 = bitmap2;
            // Only shrinking happens here. A bitmap within the limit leaves the current layer and
            // scale in place, so raising the limit does not restore size 1. For example, a limit
            // of 120 and a bitmap 160 high give a scale of 0.75.
            if (bitmap3.getHeight() > this.maxHeight && getStyle().isFullyLoaded()) {
                removeLayer(getStyle());
                addMarkerLayer(this.maxHeight / ((float) bitmap3.getHeight()));
            }
        }
    }

    // Renders the name view of the current bike into a bitmap
    private final Bitmap createMarkerBitmap() {
        // Returns null when the store has no bike or the bike has no name, and then no new image
        // is registered.
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            String name = bike.getName();
            if (name != null) {
                View createView = new BikeNameView(getContext(), name).createView();
                // Mode 0 is UNSPECIFIED, so the view takes its natural size. Measure and layout
                // must come before draw, and a size of 0 makes Bitmap.createBitmap throw.
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                createView.measure(measureSpec, measureSpec);
                createView.layout(0, 0, createView.getMeasuredWidth(), createView.getMeasuredHeight());
                Bitmap createBitmap = Bitmap.createBitmap(createView.getMeasuredWidth(), createView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                // The bitmap starts fully transparent, so only the view's own pixels show.
                createBitmap.eraseColor(0);
                createView.draw(new Canvas(createBitmap));
                return createBitmap;
            }
        }
        return null;
    }

    // The scale is stored, and the icon is drawn at that size
    private final void addMarkerLayer(float scale) {
        this.scale = scale;
        SymbolLayer symbolLayer = new SymbolLayer("BIKE_LOCATION_SYMBOL_LAYER", "BIKE_LOCATION_SOURCE");
        // The bottom anchor puts the marker above the point, and overlap keeps it drawn when it
        // collides with other symbols.
        symbolLayer.withProperties(PropertyFactory.iconImage("BIKE_MARKER_ICON"), PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconAllowOverlap(Boolean.TRUE), PropertyFactory.iconSize(scale));
        addLayer(getStyle(), symbolLayer);
    }

    @Override
    public void addItem(Location location) {
        getItems().clear();
        getItems().add(location);
        // The bitmap is rebuilt on every call, so a renamed bike shows its new name with the next
        // location.
        this.bitmap = createMarkerBitmap();
        updateScale();
        Bitmap bitmap2 = this.bitmap;
        // Before the style is fully loaded the image is not registered, but the point below is
        // still set.
        if (bitmap2 != null && getStyle().isFullyLoaded()) {
            addImage("BIKE_MARKER_ICON", bitmap2);
        }
        Feature fromGeometry = Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat()));
        // Tags the feature with the location id under componentId.
        fromGeometry.addStringProperty("componentId", location.getId());
        ArrayList arrayList = (ArrayList) getFeatureLists().get("BIKE_LOCATION_SOURCE");
        if (arrayList != null) {
            // The list is cleared and refilled so the source holds exactly this one feature.
            arrayList.clear();
        }
        ArrayList arrayList2 = (ArrayList) getFeatureLists().get("BIKE_LOCATION_SOURCE");
        if (arrayList2 != null) {
            arrayList2.add(fromGeometry);
        }
        GeoJsonSource geoJsonSource = (GeoJsonSource) getSources().get("BIKE_LOCATION_SOURCE");
        if (geoJsonSource != null) {
            ArrayList arrayList3 = (ArrayList) getFeatureLists().get("BIKE_LOCATION_SOURCE");
            // If the list is missing, the source is given null.
            geoJsonSource.setGeoJson(arrayList3 != null ? FeatureCollection.fromFeatures(arrayList3) : null);
        }
    }

    @Override
    public String parseId(JsonElement element) {

        // Returns the plain value of a primitive id; other elements give their JSON text, and a
        // null element gives the text null.
        return element != null && element.isJsonPrimitive() ? element.getAsString() : String.valueOf(element);

    }

    @Override
    public Location asLocation(Location component) {
        return component;
    }

    public final float getScale() {
        // For example, this returns 0.75 after the shrink from 160 to 120 pixels.
        return this.scale;
    }

    public final void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        // The new limit is checked at once against the current bitmap. With no bitmap yet, the
        // check waits for the next addItem.
        updateScale();
    }

    public final void centerOn(Location location) {
        // LatLng takes latitude first while Point.fromLngLat takes longitude first. The camera
        // jumps to zoom 12 without animation.
        this.mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLat(), location.getLon()), 12.0d));
    }

    @Override
    public void initSources() {
        getFeatureLists().put("BIKE_LOCATION_SOURCE", new ArrayList<>());
    }

    @Override
    public void addLayers() {
        // The layer starts at full size; setMaxHeight or addItem may shrink it later.
        addMarkerLayer(1.0f);
    }

    @Override
    public void addSources() {
        addGeoJsonSource(getStyle(), "BIKE_LOCATION_SOURCE", null, null);
    }
}
