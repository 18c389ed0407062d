/*
 * Holds one overlay's items and the features drawn from them, and owns the sources and layers it
 * put on a single style. Subclasses turn each item into features in addItem and fill in the hooks
 * the constructor calls; the featureLists and sources maps share source ids as keys, so clear can
 * empty each list and push it to the matching source. Clicks come in through onMapClick, which
 * searches only this overlay's layers and passes the parsed id to the selection callback.
 */
package com.privalio.d.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.privalio.ctkit.sdk.data.Location;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the map overlays: keeps the overlay's items and, per GeoJSON source, the features drawn
 * from them, and owns the sources and layers it adds to one map style. Features carry their item id
 * in the "componentId" property, so a click on one is reported as that id.
 *
 * @param <T>  the item type
 * @param <ID> the type of the item ids read back from clicked features
 */
public abstract class BaseMapOverlay<T, ID> {
    /**
     * Fixed for the overlay's life; a new style needs new overlays, which BaseMapFragment builds
     * on each load.
     */
    private final Style style;
    private final Context context;
    private final ArrayList<T> items = new ArrayList<>();
    private final HashMap<String, Source> sources = new HashMap<>();
    /**
     * Keyed by source id like sources; clear only empties sources that have an entry here.
     */
    private final HashMap<String, ArrayList<Feature>> featureLists = new HashMap<>();
    /**
     * Keyed by layer id; these ids limit the click query and are the layers that show and hide
     * change.
     */
    private final HashMap<String, Layer> layers = new HashMap<>();
    /**
     * While null, clicks on features are still taken by onMapClick but reported to no one.
     */
    private Function1<? super ID, Unit> selectionCallback;

    /**
     * The feature lists, sources and layers go onto the style as soon as the overlay exists.
     */
    public BaseMapOverlay(Style style, Context context) {
        this.style = style;
        this.context = context;
        // These hooks run inside this constructor, before the subclass's field initializers and
        // constructor body, so they cannot rely on subclass fields. initSources comes first
        // because addGeoJsonSource without a collection reads the feature lists it puts.
        initSources();
        addSources();
        addLayers();
    }

    /**
     * Puts an empty feature list for every source the overlay draws into.
     */
    public abstract void initSources();

    /**
     * Adds the overlay's sources to the style.
     */
    public abstract void addSources();

    /**
     * Adds the overlay's layers (and their images) to the style.
     */
    public abstract void addLayers();

    /**
     * Stores the item and draws it.
     */
    public abstract void addItem(T item);

    /**
     * The position of an item, or null when it has none.
     */
    public abstract Location asLocation(T component);

    /**
     * Reads an item id from the "componentId" property of a clicked feature.
     */
    public abstract ID parseId(JsonElement element);

    public final Style getStyle() {
        return this.style;
    }

    public final Context getContext() {
        return this.context;
    }

    public final ArrayList<T> getItems() {
        return this.items;
    }

    public final HashMap<String, Source> getSources() {
        return this.sources;
    }

    public final HashMap<String, ArrayList<Feature>> getFeatureLists() {
        return this.featureLists;
    }

    public final HashMap<String, Layer> getLayers() {
        return this.layers;
    }

    /**
     * Called with the id of a clicked item.
     */
    public final void setSelectionCallback(Function1<? super ID, Unit> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    /**
     * Adds a GeoJSON source under the given id. Without a collection the source starts with the
     * features already listed for that id; the options may be null.
     */
    public final void addGeoJsonSource(Style style, String id, FeatureCollection collection, GeoJsonOptions options) {
        if (collection == null) {
            ArrayList<Feature> features = this.featureLists.get(id);
            // Example: after initSources put an empty list under an id, the source starts with
            // that list's features, here none; an id with no list gets an empty collection.
            collection = FeatureCollection.fromFeatures(features != null ? features : new ArrayList<>());
        }
        GeoJsonSource source = options != null ? new GeoJsonSource(id, collection, options) : new GeoJsonSource(id, collection);
        style.addSource(source);
        // Registered by id so clear can push an empty collection to it later.
        this.sources.put(id, source);
    }

    public final void addLayer(Style style, Layer layer) {
        style.addLayer(layer);
        this.layers.put(layer.getId(), layer);
    }

    /**
     * Removes the layers this overlay added, so they can be added again with new properties.
     */
    public final void removeLayer(Style style) {
        for (Layer layer : this.layers.values()) {
            style.removeLayer(layer);
        }
        // With the map cleared, show, hide and onMapClick ignore those layers until new ones are
        // added; onMapClick then returns false.
        this.layers.clear();
    }

    public final void addImage(String name, Bitmap bitmap) {
        this.style.addImage(name, bitmap);
    }

    /**
     * Shows only this item: the overlay is cleared, then the item is added.
     */
    public void update(T item) {
        // Clearing first makes the item the only one, in the item list and on the map.
        clear();
        addItem(item);
    }

    /**
     * Adds every item, after clearing the overlay when clearFirst is set.
     */
    public void replaceItems(List<? extends T> items, boolean clearFirst) {
        if (clearFirst) {
            clear();
        }
        // With clearFirst false the items are appended to those already shown.
        for (T item : items) {
            addItem(item);
        }
    }

    /**
     * Replaces the overlay's items.
     */
    public final void replaceItems(List<? extends T> items) {
        replaceItems(items, true);
    }

    /**
     * Drops all items and empties every source.
     */
    public void clear() {
        this.items.clear();
        for (String id : this.featureLists.keySet()) {
            ArrayList<Feature> features = this.featureLists.get(id);
            // The same list object is emptied and then sent, so the source on the map shows
            // nothing; a source that is missing or not GeoJSON only has its list emptied.
            features.clear();
            Source source = this.sources.get(id);
            if (source instanceof GeoJsonSource) {
                ((GeoJsonSource) source).setGeoJson(FeatureCollection.fromFeatures(features));
            }
        }
    }

    public final void show() {
        setVisibility(Property.VISIBLE);
    }

    public final void hide() {
        setVisibility(Property.NONE);
    }

    private void setVisibility(String visibility) {
        for (Layer layer : this.layers.values()) {
            layer.setProperties(PropertyFactory.visibility(visibility));
        }
    }

    /**
     * The box around the located items, or null when none has a position.
     */
    public LatLngBounds getBounds() {
        boolean found = false;
        // The zeros are placeholders; the first located item overwrites all four.
        double north = 0.0, east = 0.0, south = 0.0, west = 0.0;
        for (T item : this.items) {
            Location location = asLocation(item);
            if (location == null) {
                continue;
            }
            // Example: items at (52.1, 5.0) and (51.9, 5.3) give north 52.1, south 51.9, east 5.3
            // and west 5.0; one located item gives a box of zero size.
            if (!found) {
                north = south = location.getLat();
                east = west = location.getLon();
                found = true;
            } else {
                north = Math.max(north, location.getLat());
                south = Math.min(south, location.getLat());
                east = Math.max(east, location.getLon());
                west = Math.min(west, location.getLon());
            }
        }
        return found ? LatLngBounds.from(north, east, south, west) : null;
    }

    /**
     * Looks for a feature of this overlay under the clicked point and reports its id. Returns
     * whether one was found.
     */
    public boolean onMapClick(MapboxMap mapboxMap, LatLng point) {
        // An overlay with no layers has nothing to query, so the click goes on to the next
        // overlay.
        if (this.layers.isEmpty()) {
            return false;
        }
        PointF screenPoint = mapboxMap.getProjection().toScreenLocation(point);
        // The query is limited to this overlay's layer ids, so features of other overlays under
        // the point are not seen here.
        List<Feature> features = mapboxMap.queryRenderedFeatures(screenPoint, this.layers.keySet().toArray(new String[0]));
        for (Feature feature : features) {
            // Features without a componentId are passed over; the first one that has it decides
            // the selection.
            if (feature.hasProperty("componentId")) {
                onItemSelected(parseId(feature.getProperty("componentId")));
                return true;
            }
        }
        return false;
    }

    /**
     * Hands a selected id to the selection callback.
     */
    protected void onItemSelected(ID id) {
        Function1<? super ID, Unit> callback = this.selectionCallback;
        if (callback != null) {
            callback.invoke(id);
        }
    }
}
