/*
 * Shows the bike's recorded Location items from LOCATION_SOURCE, a clustering GeoJSON source, plus
 * LOCATION_SELECTED_SOURCE, which holds at most one point for the selected location. addLayers
 * stacks four layers: a circle and a count label for clusters, a dot icon for single points, and
 * an info-window symbol on the selection source. The info-window image is a bitmap rendered from
 * InfoWindowView each time a location is selected. selectedId records whether a window is open;
 * selectLocation sets it, and onMapClick and clear reset it. initSources must run before addItem
 * or selectLocation can change any feature.
 */
package com.privalio.d.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.privalio.ctkit.sdk.data.Location;
import com.privalio.map.infowindow.InfoWindowView;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.stella.stella.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The bike's recorded locations, clustered where they lie close together. A selected location gets
 * an info window with its speed and time; a click beside the locations closes it again and runs
 * the refresh listener.
 */
public final class LocationLayer extends BaseMapOverlay<Location, String> {
    /**
     * Invoked only from onMapClick, after an open window was closed.
     */
    private Function0<Unit> onRefreshListener;
    /**
     * Id of the location whose info window is open; null while none is.
     */
    private String selectedId;

    public LocationLayer(Style style, Context context) {
        super(style, context);
    }

    /**
     * Runs when a click closes the selected location's info window.
     */
    public final void setOnRefreshListener(Function0<Unit> onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Opens the info window of the location with this id; an unknown id closes it.
     */
    public final void selectLocation(String id) {
        // Linear search for the first item whose id equals the given one, compared with null-safe
        // equality.
        Location selected = null;
        for (Location location : getItems()) {
            if (Intrinsics.areEqual(location.getId(), id)) {
                selected = location;
                break;
            }
        }
        ArrayList<Feature> features = getFeatureLists().get("LOCATION_SELECTED_SOURCE");
        if (features == null) {
            return;
        }
        // Clearing first keeps at most one point in the selection source. selectedId is reset and
        // set again only when a location was found.
        features.clear();
        this.selectedId = null;
        if (selected != null) {
            // A new bitmap is rendered on each selection and registered under the one icon name
            // the window layer draws.
            Bitmap bitmap = renderInfoWindow(selected);
            if (bitmap != null) {
                addImage("LOCATION_INFO_WINDOW_ICON", bitmap);
            }
            // GeoJSON points take longitude first.
            features.add(Feature.fromGeometry(Point.fromLngLat(selected.getLon(), selected.getLat())));
            this.selectedId = id;
        }
        GeoJsonSource source = (GeoJsonSource) getSources().get("LOCATION_SELECTED_SOURCE");
        if (source != null) {
            // Sending an empty collection removes the window from the map.
            source.setGeoJson(FeatureCollection.fromFeatures(features));
        }
    }

    // Draws the info window view into a bitmap at its natural size; null when it measures empty.
    private Bitmap renderInfoWindow(Location location) {
        View view = new InfoWindowView(getContext(), location).createInfoWindow();
        // An UNSPECIFIED spec with size 0 lets the view take whatever size it wants in both
        // directions.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measureSpec, measureSpec);
        // Layout must run before draw, or the children have no positions.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Color 0 is fully transparent, so only the pixels the window draws show on the map.
        bitmap.eraseColor(0);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onMapClick(MapboxMap mapboxMap, LatLng point) {
        // The base class gets the click first. Example: a click on empty map while a window is
        // open returns false, so the source is emptied, selectedId becomes null and the listener
        // runs. With no window open, nothing more happens.
        boolean handled = super.onMapClick(mapboxMap, point);
        if (!handled && this.selectedId != null) {
            selectLocation(null);
            Function0<Unit> listener = this.onRefreshListener;
            if (listener != null) {
                listener.invoke();
            }
        }
        return handled;
    }

    @Override
    public void clear() {
        // selectedId is reset, so a later click does not try to close a window.
        super.clear();
        this.selectedId = null;
    }

    @Override
    public void addItem(Location item) {
        getItems().add(item);
        ArrayList<Feature> features = getFeatureLists().get("LOCATION_SOURCE");
        if (features == null) {
            return;
        }
        Feature feature = Feature.fromGeometry(Point.fromLngLat(item.getLon(), item.getLat()));
        // The string id matches what parseId reads back with getAsString.
        feature.addStringProperty("componentId", item.getId());
        features.add(feature);
        GeoJsonSource source = (GeoJsonSource) getSources().get("LOCATION_SOURCE");
        if (source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(features));
        }
    }

    @Override
    public Location asLocation(Location component) {
        // Items are already locations, so they are returned unchanged.
        return component;
    }

    @Override
    public String parseId(JsonElement element) {
        return element != null ? element.getAsString() : null;
    }

    @Override
    public void initSources() {
        getFeatureLists().put("LOCATION_SOURCE", new ArrayList<>());
        getFeatureLists().put("LOCATION_SELECTED_SOURCE", new ArrayList<>());
    }

    @Override
    public void addSources() {
        // Points within 40 px of each other merge into clusters at zoom 15 and below. Above that
        // zoom, every point is drawn on its own.
        addGeoJsonSource(getStyle(), "LOCATION_SOURCE", null, new GeoJsonOptions().withCluster(true).withClusterRadius(40).withClusterMaxZoom(15));
        addGeoJsonSource(getStyle(), "LOCATION_SELECTED_SOURCE", null, null);
    }

    @Override
    public void addLayers() {
        // Clustering sets point_count only on cluster features, so this expression separates
        // clusters from single points.
        Expression clustered = Expression.has("point_count");
        CircleLayer clusters = new CircleLayer("LOCATION_CLUSTER_LAYER", "LOCATION_SOURCE");
        clusters.setProperties(PropertyFactory.circleColor(ContextCompat.getColor(getContext(), R.color.dashboardPolylineColor)), PropertyFactory.circleRadius(14.0f));
        clusters.setFilter(clustered);
        addLayer(getStyle(), clusters);

        SymbolLayer counts = new SymbolLayer("LOCATION_CLUSTER_COUNT_LAYER", "LOCATION_SOURCE");
        counts.setProperties(PropertyFactory.textField(Expression.toString(Expression.get("point_count"))), PropertyFactory.textColor(ContextCompat.getColor(getContext(), R.color.white)), PropertyFactory.textSize(12.0f), PropertyFactory.textAllowOverlap(Boolean.TRUE));
        counts.setFilter(clustered);
        addLayer(getStyle(), counts);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_route_border_dot);
        if (drawable != null) {
            getStyle().addImage("LOCATION_MARKER_ICON", drawable);
        }
        SymbolLayer markers = new SymbolLayer("LOCATION_SYMBOL_LAYER", "LOCATION_SOURCE");
        markers.setProperties(PropertyFactory.iconImage("LOCATION_MARKER_ICON"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
        // The negated filter keeps the dot off clusters, which get the circle and count instead.
        markers.setFilter(Expression.not(clustered));
        addLayer(getStyle(), markers);

        SymbolLayer window = new SymbolLayer("LOCATION_INFO_WINDOW_LAYER", "LOCATION_SELECTED_SOURCE");
        // The image exists only after the first selection; until then the selection source has no
        // feature to draw.
        window.setProperties(PropertyFactory.iconImage("LOCATION_INFO_WINDOW_ICON"), PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
        addLayer(getStyle(), window);
    }
}
