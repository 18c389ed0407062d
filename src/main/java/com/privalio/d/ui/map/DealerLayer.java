/*
 * Places dealers on the map as symbol markers drawn from one GeoJSON source. Two symbol layers
 * share that source, and filters on the numeric componentId split its features between them. The
 * selected layer draws the dealer whose id matches the selected one, and the plain layer draws
 * every other dealer. initSources must run before addItem can add features, and addSources must
 * run before addLayers, because both layers read DEALER_SOURCE. A selection arrives through
 * onItemSelected, using ids that parseId reads back from the componentId property. setDealers only
 * moves the camera; markers come from addItem alone.
 */
package com.privalio.d.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.helpers.MapGeometry;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dealer markers. A clicked dealer is drawn with the selected marker until the selection is
 * cleared. Camera moves for a dealer list go through the layer's handler, so they can be dropped
 * with its pending messages.
 */
public final class DealerLayer extends BaseMapOverlay<Dealer, Integer> {
    /**
     * Within this class the map is used only for the camera moves in setDealers.
     */
    private final MapboxMap mapboxMap;
    /**
     * Bound to the main looper, so a posted camera move runs on the UI thread whatever thread
     * calls setDealers.
     */
    private final Handler handler;
    /**
     * Null means no dealer is selected; applySelectionFilter turns that into -1.
     */
    private Integer selectedId;

    public DealerLayer(MapboxMap mapboxMap, Style style, Context context) {
        super(style, context);
        this.mapboxMap = mapboxMap;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final Handler getHandler() {
        return this.handler;
    }

    /**
     * Frames the camera on the dealers that have a location, with 48 px of padding. The move is
     * posted, so it runs once the current layout pass is done.
     */
    public final void setDealers(List<Dealer> dealers) {
        // The list is copied, so changes to the caller's list between the post and its run do not
        // change the framed set.
        final List<Dealer> framed = new ArrayList<>(dealers);
        this.handler.post(() -> {
            // A null result leaves the camera where it is.
            LatLngBounds bounds = MapGeometry.INSTANCE.boundsOfDealers(framed);
            if (bounds != null) {
                this.mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 48));
            }
        });
    }

    /**
     * Draws every dealer with the plain marker again.
     */
    public final void clearSelection() {
        this.selectedId = null;
        applySelectionFilter();
    }

    // The selected layer shows only the selected dealer; the plain layer shows all others.
    private void applySelectionFilter() {
        // The value -1 stands for no selection. Example: with selectedId 7, the plain layer draws
        // componentId != 7 and the selected layer draws only 7. With null, the selected layer
        // matches nothing and the plain layer draws every dealer, unless a dealer has id -1.
        int id = this.selectedId != null ? this.selectedId : -1;
        // The layers may not exist yet, for example if clearSelection runs before addLayers. In
        // that case only selectedId is stored, and addLayers applies it later.
        SymbolLayer markers = (SymbolLayer) getLayers().get("DEALER_SYMBOL_LAYER");
        if (markers != null) {
            markers.setFilter(Expression.neq(Expression.get("componentId"), id));
        }
        SymbolLayer selected = (SymbolLayer) getLayers().get("DEALER_SELECTED_SYMBOL_LAYER");
        if (selected != null) {
            selected.setFilter(Expression.eq(Expression.get("componentId"), id));
        }
    }

    /**
     * Registers the icon under iconId and adds a symbol layer on DEALER_SOURCE that draws it. A
     * missing drawable leaves the icon unregistered, but the layer is still added.
     */
    private void addMarkerLayer(String layerId, String iconId, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        if (drawable != null) {
            getStyle().addImage(iconId, drawable);
        }
        SymbolLayer layer = new SymbolLayer(layerId, "DEALER_SOURCE");
        // The bottom anchor puts the pin's tip on the dealer's point. Allowing overlap keeps close
        // dealers from hiding each other through symbol collision.
        layer.setProperties(PropertyFactory.iconImage(iconId), PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
        addLayer(getStyle(), layer);
    }

    @Override
    protected void onItemSelected(Integer id) {
        // The filters are updated before the base class handles the selection.
        this.selectedId = id;
        applySelectionFilter();
        super.onItemSelected(id);
    }

    /**
     * A dealer without a location is kept as an item but gets no marker.
     */
    @Override
    public void addItem(Dealer item) {
        // The dealer is recorded before the checks below, so getItems holds every dealer,
        // including those without a marker.
        getItems().add(item);
        LatLong location = item.getLocation();
        ArrayList<Feature> features = getFeatureLists().get("DEALER_SOURCE");
        // The feature list is missing until initSources has run; in that case no marker is added.
        if (location == null || features == null) {
            return;
        }
        Feature feature = Feature.fromGeometry(Point.fromLngLat(location.getLon(), location.getLat()));
        // This is the key both layer filters compare against, and parseId reads it back as an int.
        feature.addNumberProperty("componentId", item.getId());
        features.add(feature);
        GeoJsonSource source = (GeoJsonSource) getSources().get("DEALER_SOURCE");
        if (source != null) {
            // The whole collection is sent again on every add, so adding n dealers rebuilds a
            // growing collection n times.
            source.setGeoJson(FeatureCollection.fromFeatures(features));
        }
    }

    @Override
    public Location asLocation(Dealer component) {
        LatLong location = component.getLocation();
        // Only latitude and longitude are carried over; the other fields get null, 0 or false. A
        // dealer without a location yields null.
        return location != null ? new Location(null, location.getLat(), location.getLon(), null, 0, 0, false) : null;
    }

    @Override
    public Integer parseId(JsonElement element) {
        return element != null ? Integer.valueOf(element.getAsInt()) : null;
    }

    @Override
    public void initSources() {
        getFeatureLists().put("DEALER_SOURCE", new ArrayList<>());
    }

    @Override
    public void addSources() {
        addGeoJsonSource(getStyle(), "DEALER_SOURCE", null, null);
    }

    @Override
    public void addLayers() {
        addMarkerLayer("DEALER_SYMBOL_LAYER", "DEALER_MARKER_ICON", R.drawable.ic_marker_dealer);
        addMarkerLayer("DEALER_SELECTED_SYMBOL_LAYER", "DEALER_SELECTED_MARKER_ICON", R.drawable.ic_marker_dealer_selected);
        // Runs once both layers exist, so a selection stored earlier takes effect now.
        applySelectionFilter();
    }
}
