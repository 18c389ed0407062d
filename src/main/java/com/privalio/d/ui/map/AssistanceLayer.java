/*
 * Draws one assistance marker on a Mapbox style, using a symbol layer with a drawable icon that is
 * fed by a GeoJSON source. The base overlay's hooks register the feature list, the source and the
 * layer under the same source id. addItem moves the marker by replacing the source's data with a
 * single point.
 */
package com.privalio.d.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.privalio.ctkit.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.stella.stella.R;

import java.util.ArrayList;

public final class AssistanceLayer extends BaseMapOverlay<Location, String> {

    public static final LayerCompanion companion = new LayerCompanion();

    public AssistanceLayer(Style style, Context context) {
        super(style, context);
    }

    private final void addAssistanceMarker() {
        // If the drawable cannot be loaded, the image is not registered, yet the layer below is
        // still added.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_broken_marker);
        if (drawable != null) {
            getStyle().addImage("ASSISTANCE_MARKER_ICON", drawable);
        }
        // The source id must match the one registered in initSources and addSources.
        Layer symbolLayer = new SymbolLayer("ASSISTANCE_SYMBOL_LAYER", "ASSISTANCE_MARKER_SOURCE");
        // Overlap is allowed so the marker is still drawn when it collides with other symbols.
        symbolLayer.setProperties(PropertyFactory.iconImage("ASSISTANCE_MARKER_ICON"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
        addLayer(getStyle(), symbolLayer);
    }

    @Override
    public void addItem(Location item) {
        // Only the latest location is kept, and each call replaces the previous one.
        getItems().clear();
        getItems().add(item);
        GeoJsonSource geoJsonSource = (GeoJsonSource) getSources().get("ASSISTANCE_MARKER_SOURCE");
        // If the source is not present, the map is not updated, though the item list still
        // changes. Point.fromLngLat takes longitude first.
        if (geoJsonSource != null)
            geoJsonSource.setGeoJson(Feature.fromGeometry(Point.fromLngLat(item.getLon(), item.getLat())));
    }

    @Override
    public String parseId(JsonElement element) {

        // Uses the element's string form, and a null element gives the text null.
        return String.valueOf(element);

    }

    @Override
    public Location asLocation(Location component) {
        return component;
    }

    @Override
    public void initSources() {
        getFeatureLists().put("ASSISTANCE_MARKER_SOURCE", new ArrayList<>());
    }

    @Override
    public void addLayers() {
        addAssistanceMarker();
    }

    @Override
    public void addSources() {
        addGeoJsonSource(getStyle(), "ASSISTANCE_MARKER_SOURCE", null, null);
    }

    public static final class LayerCompanion {
        private LayerCompanion() {
        }
    }
}
