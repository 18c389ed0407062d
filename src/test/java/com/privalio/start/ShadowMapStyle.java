/*
 * Shadows Mapbox's layer and source classes so that ids, the link from each layer to its source,
 * and GeoJSON features live in static Java maps. Each layer kind records its own id and its
 * source's id when initialised. Sources record their id, and a GeoJSON source keeps the last
 * features it was given. ShadowNativeMapView reads SOURCES and FEATURES to answer rendered-feature
 * queries, so these static maps are the state the two shadows share, across every map in the
 * process.
 */
package com.privalio.start;

import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for the native side of the map style's layers and sources, which would hold their ids:
 * a layer or source keeps the id it was made with, so the app finds the layers it added by id. A
 * layer also keeps its source, and a GeoJSON source the features it was given, so that a tap finds
 * the features under it.
 */
@Implements(className = "com.mapbox.mapboxsdk.style.layers.Layer")
public class ShadowMapStyle {

    /**
     * Weak keys let a layer or source object be collected once the app drops it, and its id entry
     * goes with it.
     */
    static final Map<Object, String> IDS = new WeakHashMap<>();
    /** A layer's source, by layer id; a source's features, by source id. */
    static final Map<String, String> SOURCES = new java.util.HashMap<>();
    /**
     * Public so tests can read what a source was last given; a source id with no entry has had no
     * features set since it was initialised.
     */
    public static final Map<String, java.util.List<com.mapbox.geojson.Feature>> FEATURES = new java.util.HashMap<>();

    @RealObject
    protected Object real;

    @Implementation
    protected String nativeGetId() {
        // A layer not initialised through one of the overrides below has no entry, so it reports a
        // null id.
        return IDS.get(real);
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.FillLayer")
    public static class Fill extends ShadowMapStyle {
        @Implementation
        protected void initialize(String layerId, String sourceId) {
            // Records the id for nativeGetId and the layer's source for the tap query; a later
            // layer with the same id replaces the earlier layer's source link.
            IDS.put(real, layerId);
            SOURCES.put(layerId, sourceId);
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.SymbolLayer")
    public static class Symbol extends ShadowMapStyle {
        @Implementation
        protected void initialize(String layerId, String sourceId) {
            IDS.put(real, layerId);
            SOURCES.put(layerId, sourceId);
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.LineLayer")
    public static class Line extends ShadowMapStyle {
        @Implementation
        protected void initialize(String layerId, String sourceId) {
            IDS.put(real, layerId);
            SOURCES.put(layerId, sourceId);
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.CircleLayer")
    public static class Circle extends ShadowMapStyle {
        @Implementation
        protected void initialize(String layerId, String sourceId) {
            IDS.put(real, layerId);
            SOURCES.put(layerId, sourceId);
        }
    }

    /**
     * Not a subclass of ShadowMapStyle, but it shares its IDS map, so layer ids and source ids sit
     * side by side, keyed by distinct objects.
     */
    @Implements(className = "com.mapbox.mapboxsdk.style.sources.Source")
    public static class Source {
        @RealObject
        protected Object source;

        @Implementation
        protected String nativeGetId() {
            return IDS.get(source);
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.sources.GeoJsonSource")
    public static class GeoJson extends Source {
        @Implementation
        protected void initialize(String id, Object options) {
            // Re-initialising a source id drops its old features, so a rebuilt source starts empty
            // until features are set.
            IDS.put(source, id);
            FEATURES.remove(id);
        }

        @Implementation
        protected void nativeSetFeatureCollection(com.mapbox.geojson.FeatureCollection features) {
            // A collection whose feature list is null is stored as an empty list, so the query
            // sees no features instead of a null.
            FEATURES.put(IDS.get(source), features.features() == null ? new java.util.ArrayList<>() : features.features());
        }

        @Implementation
        protected void nativeSetGeoJsonString(String json) {
            // JSON text is parsed into a collection and stored the same way.
            nativeSetFeatureCollection(com.mapbox.geojson.FeatureCollection.fromJson(json));
        }

        @Implementation
        protected void nativeSetFeature(com.mapbox.geojson.Feature feature) {
            // A single feature replaces the source's list with a one-element list.
            FEATURES.put(IDS.get(source), java.util.Collections.singletonList(feature));
        }
    }
}
