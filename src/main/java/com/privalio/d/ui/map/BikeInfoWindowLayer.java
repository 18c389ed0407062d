/*
 * Shows an info window above the tracked bike. The current bike's name and the given location are
 * rendered through LocationInfoView into a bitmap, which is registered as a style image and drawn
 * by a bottom-anchored symbol layer at a single GeoJSON point. Each addItem call rebuilds the
 * bitmap from the global app store, so the bike must be in the store before a location arrives.
 * The expanded flag and the scale persist between refreshes.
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
import com.privalio.map.infowindow.LocationInfoView;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

public final class BikeInfoWindowLayer extends BaseMapOverlay<Location, String> implements LocationListener {
    public static final LayerCompanion companion = new LayerCompanion();
    /**
     * Passed to LocationInfoView.createView on the next render.
     */
    private boolean expanded;
    private Bitmap bitmap;
    /**
     * Height limit in pixels for the rendered bitmap. At its initial Float.MAX_VALUE no bitmap
     * exceeds it, so the layer keeps scale 1.
     */
    private float maxHeight = Float.MAX_VALUE;
    /**
     * The icon size last applied to the layer.
     */
    private float scale;

    public static final class LayerCompanion {
        private LayerCompanion() {
        }
    }

    public BikeInfoWindowLayer(Style style, Context context) {
        super(style, context);
    }

    // Shrinks the info window when its bitmap is taller than the allowed height
    private final void updateScale() {
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            Bitmap bitmap3 = bitmap2;
            // Scale is maxHeight divided by the bitmap height; for example, a 200 pixel bitmap
            // with a 150 limit gives 0.75. The layer is then removed and re-added at that icon
            // size. Nothing happens before the style is fully loaded.
            if (bitmap3.getHeight() > this.maxHeight && getStyle().isFullyLoaded()) {
                removeLayer(getStyle());
                addInfoWindowLayer(this.maxHeight / ((float) bitmap3.getHeight()));
            }
        }
    }

    // Renders the info view for the current bike into a bitmap
    private final Bitmap createInfoWindowBitmp(Location location) {
        // Returns null when the store has no bike or the bike has no name, and then no new image
        // is registered.
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        if (bike != null) {
            String name = bike.getName();
            if (name != null) {
                View createView = new LocationInfoView(getContext(), location, name).createView(this.expanded);
                // Mode 0 is UNSPECIFIED, so the view measures at its natural size. Measure and
                // layout must run before draw, or the view has no size. A view measuring 0 wide or
                // high makes Bitmap.createBitmap throw.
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

    private final void addInfoWindowLayer(float scale) {
        this.scale = scale;
        Layer symbolLayer = new SymbolLayer("BIKE_INFO_WINDOW_SYMBOL_LAYER", "BIKE_INFO_WINDOW_SOURCE");
        // The bottom anchor places the window above the point instead of centred on it.
        symbolLayer.setProperties(PropertyFactory.iconImage("BIKE_INFO_WINDOW_ICON"), PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconAllowOverlap(Boolean.TRUE), PropertyFactory.iconSize(scale));
        addLayer(getStyle(), symbolLayer);
    }

    @Override
    public void addItem(Location location) {
        // Only the latest location is kept.
        getItems().clear();
        getItems().add(location);
        this.bitmap = createInfoWindowBitmp(location);
        // updateScale runs before the image is registered. Neither step acts until the style is
        // fully loaded, but the point below is still set.
        updateScale();
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null && getStyle().isFullyLoaded()) {
            addImage("BIKE_INFO_WINDOW_ICON", bitmap2);
        }
        Feature fromGeometry = Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat()));
        // Tags the feature with the location id under componentId.
        fromGeometry.addStringProperty("componentId", location.getId());
        ArrayList arrayList = (ArrayList) getFeatureLists().get("BIKE_INFO_WINDOW_SOURCE");
        if (arrayList != null) {
            // The list is cleared and refilled so the source holds exactly this one feature.
            arrayList.clear();
        }
        ArrayList arrayList2 = (ArrayList) getFeatureLists().get("BIKE_INFO_WINDOW_SOURCE");
        if (arrayList2 != null) {
            arrayList2.add(fromGeometry);
        }
        GeoJsonSource geoJsonSource = (GeoJsonSource) getSources().get("BIKE_INFO_WINDOW_SOURCE");
        if (geoJsonSource != null) {
            ArrayList arrayList3 = (ArrayList) getFeatureLists().get("BIKE_INFO_WINDOW_SOURCE");
            // If the list is missing, the source is given null.
            geoJsonSource.setGeoJson(arrayList3 != null ? FeatureCollection.fromFeatures(arrayList3) : null);
        }
    }

    @Override
    public String parseId(JsonElement element) {
        // A null element gives null rather than the text null.
        if (element != null) {
            return element.getAsString();
        }
        return null;
    }

    @Override
    public Location asLocation(Location component) {
        return component;
    }

    /**
     * Shows the window at this location only.
     */
    @Override
    public void addLocation(Location location) {
        // Delegates to the base overlay's update.
        update(location);
    }

    public final void setExpanded(boolean expanded) {
        // Only stored; the window is re-rendered with it on the next addItem.
        this.expanded = expanded;
    }

    @Override
    public void initSources() {
        getFeatureLists().put("BIKE_INFO_WINDOW_SOURCE", new ArrayList<>());
    }

    @Override
    public void addLayers() {
        // The layer starts at full size; updateScale may shrink it later.
        addInfoWindowLayer(1.0f);
    }

    @Override
    public void addSources() {
        addGeoJsonSource(getStyle(), "BIKE_INFO_WINDOW_SOURCE", null, null);
    }
}
