/*
 * Draws a ride from ctkit Location values as a polyline with dot markers plus start and stop
 * icons, and also takes live points through the LocationListener addLocation call. Points are
 * thinned by distance. addItem handles one point and replaceItems a batch; both append kept points
 * to routePoints and the marker feature list, then rebuild the line from every kept point and push
 * the lists into their GeoJSON sources. Tapping a marker runs the selection callback, which finds
 * the item with that id and updates the fragment's info window. computeBounds returns camera
 * bounds for the kept route, and clear resets the route and the spacing reference.
 */
package com.privalio.d.ui.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.privalio.logging.ConnectionLogger;
import com.privalio.d.ui.BaseMapFragment;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * The base type is raw, so the addItem(Object) and asLocation(Object) overloads cast to the ctkit
 * Location and delegate.
 */
public final class RideLineOverlay extends BaseMapOverlay implements LocationListener {
   public static final RideLineOverlay.Companion Companion = new RideLineOverlay.Companion((DefaultConstructorMarker)null);
   /**
    * Android Location of the last kept point; null means the next point is always kept.
    */
   private Location lastLocation;
   /**
    * Supplies the info window that selection updates.
    */
   private final BaseMapFragment<?> mapFragment;
   /**
    * Kept points in arrival order: the line's vertices and the input to computeBounds.
    */
   private ArrayList<Point> routePoints;

   /**
    * Static entry the selection lambdas use to reach the private notifySelected.
    */
   public static final void selectById(RideLineOverlay overlay, String id) {
      overlay.notifySelected(id);
   }

   /**
    * Used after a batch: builds one line from all kept points, then pushes the line and marker
    * lists; addStartStopMarkers pushes the start and stop sources itself.
    */
   private final void refreshSources() {
      ArrayList lineFeatures = (ArrayList)this.getFeatureLists().get("RIDE_LINE_SOURCE");
      if(lineFeatures != null) {
         // The new LineString is appended, not swapped in, so earlier line features stay in the
         // list beside it.
         lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats(this.routePoints)));
      }

      ArrayList currentLineFeatures = (ArrayList)this.getFeatureLists().get("RIDE_LINE_SOURCE");
      if(currentLineFeatures != null) {
         GeoJsonSource lineSource = (GeoJsonSource)this.getSources().get("RIDE_LINE_SOURCE");
         if(lineSource != null) {
            lineSource.setGeoJson(FeatureCollection.fromFeatures(currentLineFeatures));
         }
      }

      ArrayList markerFeatures = (ArrayList)this.getFeatureLists().get("RIDE_LINE_MARKER_SOURCE");
      if(markerFeatures != null) {
         GeoJsonSource markerSource = (GeoJsonSource)this.getSources().get("RIDE_LINE_MARKER_SOURCE");
         if(markerSource != null) {
            markerSource.setGeoJson(FeatureCollection.fromFeatures(markerFeatures));
         }
      }

   }

   /**
    * Walks the list in the given order, not by date, so which points survive thinning depends on
    * that order.
    */
   private final void addMarkers(List<com.privalio.ctkit.sdk.data.Location> locations) {
      ArrayList newFeatures = new ArrayList<>();
      Iterator<com.privalio.ctkit.sdk.data.Location> iterator = locations.iterator();

      while(iterator.hasNext()) {
         com.privalio.ctkit.sdk.data.Location location = iterator.next();
         Point point = Point.fromLngLat(location.getLon(), location.getLat());
         if(this.isFarFromLast(location.getLat(), location.getLon())) {
            this.routePoints.add(point);
            Feature feature = Feature.fromGeometry(point);
            feature.addStringProperty("componentId", location.getId());
            newFeatures.add(feature);
         }
      }

      // Kept features are collected first and appended to the marker list in one batch; each
      // carries componentId for selection.
      ArrayList markerFeatures = (ArrayList)this.getFeatureLists().get("RIDE_LINE_MARKER_SOURCE");
      if(markerFeatures != null) {
         markerFeatures.addAll(newFeatures);
      }

   }

   private final void addStartStopMarkers(List<com.privalio.ctkit.sdk.data.Location> locations) {
      // first and last throw on an empty list, so an empty batch adds neither icon.
      if(locations.isEmpty()) {
         return;
      }

      // Sorted newest first, so the last element is the earliest and becomes the start, while the
      // first is the latest and becomes the stop; for times t1 < t2 < t3 the sorted list is t3,
      // t2, t1, giving start t1 and stop t3.
      List sorted = CollectionsKt.sortedWith(locations, new LocationDateComparator<>());
      Feature feature = Feature.fromGeometry(Point.fromLngLat(((com.privalio.ctkit.sdk.data.Location)CollectionsKt.last(sorted)).getLon(), ((com.privalio.ctkit.sdk.data.Location)CollectionsKt.last(sorted)).getLat()));
      // Lists are appended to, so repeated batches without clearing add more start and stop icons.
      ArrayList features = (ArrayList)this.getFeatureLists().get("RIDE_LINE_START_SOURCE");
      if(features != null) {
         features.add(feature);
      }

      feature = Feature.fromGeometry(Point.fromLngLat(((com.privalio.ctkit.sdk.data.Location)CollectionsKt.first(sorted)).getLon(), ((com.privalio.ctkit.sdk.data.Location)CollectionsKt.first(sorted)).getLat()));
      // The stop source, its feature list and its layer all use the id RIDE_LINE_STOP_LAYER; a
      // rename must change every use together.
      features = (ArrayList)this.getFeatureLists().get("RIDE_LINE_STOP_LAYER");
      if(features != null) {
         features.add(feature);
      }

      features = (ArrayList)this.getFeatureLists().get("RIDE_LINE_START_SOURCE");
      GeoJsonSource source;
      if(features != null) {
         source = (GeoJsonSource)this.getSources().get("RIDE_LINE_START_SOURCE");
         if(source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(features));
         }
      }

      features = (ArrayList)this.getFeatureLists().get("RIDE_LINE_STOP_LAYER");
      if(features != null) {
         source = (GeoJsonSource)this.getSources().get("RIDE_LINE_STOP_LAYER");
         if(source != null) {
            source.setGeoJson(FeatureCollection.fromFeatures(features));
         }
      }

   }

   private final void addLineLayer() {
      int colorRes;
      // The street style gets the dedicated polyline colour; any other style gets white.
      if(Intrinsics.areEqual(this.getStyle().getUri(), this.getContext().getString(R.string.mapbox_street_style))) {
         colorRes = R.color.dashboardPolylineColor;
      } else {
         colorRes = R.color.white;
      }

      LineLayer layer = (new LineLayer("RIDE_LINE_LAYER", "RIDE_LINE_SOURCE")).withProperties(PropertyFactory.lineColor(ContextCompat.getColor(this.getContext(), colorRes)), PropertyFactory.lineWidth(2.0F));
      this.addLayer(this.getStyle(), layer);
   }

   private final void addMarkerLayer() {
      int drawableRes;
      // The dot icon follows the same style check as the line colour.
      if(Intrinsics.areEqual(this.getStyle().getUri(), this.getContext().getString(R.string.mapbox_street_style))) {
         drawableRes = R.drawable.ic_route_border_dot;
      } else {
         drawableRes = R.drawable.ic_route_white_dot;
      }

      Drawable drawable = ContextCompat.getDrawable(this.getContext(), drawableRes);
      if(drawable != null) {
         this.getStyle().addImage("MARKER_ICON", drawable);
      }

      Layer layer = new SymbolLayer("RIDE_LINE_SYMBOL_LAYER", "RIDE_LINE_MARKER_SOURCE");
      layer.setProperties(PropertyFactory.iconImage("MARKER_ICON"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
      this.addLayer(this.getStyle(), layer);
   }

   private final void addStartLayer() {
      Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_paag_marker_start);
      if(drawable != null) {
         this.getStyle().addImage("START_ICON", drawable);
      }

      Layer layer = new SymbolLayer("RIDE_LINE_START_LAYER", "RIDE_LINE_START_SOURCE");
      // Top anchoring places the icon below its point.
      layer.setProperties(PropertyFactory.iconImage("START_ICON"), PropertyFactory.iconAnchor("top"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
      this.addLayer(this.getStyle(), layer);
   }

   private final void addStopLayer() {
      Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_paag_marker_stop);
      if(drawable != null) {
         this.getStyle().addImage("STOP_ICON", drawable);
      }

      Layer layer = new SymbolLayer("RIDE_LINE_STOP_LAYER", "RIDE_LINE_STOP_LAYER");
      layer.setProperties(PropertyFactory.iconImage("STOP_ICON"), PropertyFactory.iconAnchor("top"), PropertyFactory.iconAllowOverlap(Boolean.TRUE));
      this.addLayer(this.getStyle(), layer);
   }

   // A point is kept only if it lies at least 250 m from the last kept point.
   private final boolean isFarFromLast(double latitude, double longitude) {
      Location location = new Location("");
      location.setLatitude(latitude);
      location.setLongitude(longitude);
      boolean far;
      // With no reference yet, the first point is always kept.
      if(this.lastLocation != null) {
         float distance;
         if(this.lastLocation != null) {
            // distanceTo returns metres. The reference is the last kept point, not the last seen:
            // for points 100 m apart on a straight line, 0 m is kept, 100 m and 200 m are dropped,
            // and 300 m is kept.
            distance = this.lastLocation.distanceTo(location);
         } else {
            distance = 0.0F;
         }

         if(distance < 250.0F) {
            far = false;
            return far;
         }
      }

      far = true;
      if(far) {
         // Keeping a point moves the reference, so each location must pass through here exactly
         // once; addItem and addMarkers each call it once per point.
         this.lastLocation = location;
      }

      return far;
   }

   private final void notifySelected(String id) {
      Iterable items = (Iterable)this.getItems();
      ArrayList matches = new ArrayList<>();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         // Intrinsics.areEqual is null-aware, so a null id matches an item whose id is null.
         if(Intrinsics.areEqual(id, ((com.privalio.ctkit.sdk.data.Location)item).getId())) {
            matches.add(item);
         }
      }

      // The first matching item wins; no match, or no info window from the fragment, leaves
      // everything unchanged.
      com.privalio.ctkit.sdk.data.Location location = (com.privalio.ctkit.sdk.data.Location)CollectionsKt.getOrNull(matches, 0);
      if(location != null) {
         BikeInfoWindowLayer infoWindowLayer = this.mapFragment.getCircleComponent();
         if(infoWindowLayer != null) {
            infoWindowLayer.update(location);
         }
      }

   }

   private final void registerSelectionCallback() {
      final class SelectionCallback extends Lambda implements Function1 {
         SelectionCallback() {
            super(1);
         }

         public final void onSelect(String id) {
            RideLineOverlay.selectById(RideLineOverlay.this, id);
         }

         @Override
         public Object invoke(Object value) {
            onSelect((String)value);
            return Unit.INSTANCE;
         }
      }

      // Installed from the constructor so taps select even before any listener is set.
      this.setSelectionCallback(new SelectionCallback());
   }

   /**
    * Selects as before, then hands the selected location's id to listener.
    */
   public final void setOnSelectedListener(Function1<? super String, Unit> listener) {
      // Replaces the previous callback, so only the latest listener is notified.
      this.setSelectionCallback(id -> {
         RideLineOverlay.selectById(RideLineOverlay.this, (String) id);
         return listener.invoke((String) id);
      });
   }

   public void addItem(com.privalio.ctkit.sdk.data.Location item) {
      // Every location goes into items, including thinned ones, but only kept points get a marker
      // feature carrying componentId, so only those can be tapped.
      this.getItems().add(item);
      Point point = Point.fromLngLat(item.getLon(), item.getLat());
      if(this.isFarFromLast(item.getLat(), item.getLon())) {
         this.routePoints.add(point);
         Feature feature = Feature.fromGeometry(point);
         feature.addStringProperty("componentId", item.getId());
         ArrayList markerFeatures = (ArrayList)this.getFeatureLists().get("RIDE_LINE_MARKER_SOURCE");
         if(markerFeatures != null) {
            markerFeatures.add(feature);
         }
      }

      ArrayList lineFeatures = (ArrayList)this.getFeatureLists().get("RIDE_LINE_SOURCE");
      if(lineFeatures != null) {
         // Appends a fresh LineString of the whole route on each call, as refreshSources does.
         lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats(this.routePoints)));
      }

      ArrayList features = (ArrayList)this.getFeatureLists().get("RIDE_LINE_SOURCE");
      if(features != null) {
         GeoJsonSource lineSource = (GeoJsonSource)this.getSources().get("RIDE_LINE_SOURCE");
         if(lineSource != null) {
            lineSource.setGeoJson(FeatureCollection.fromFeatures(features));
         }
      }

      features = (ArrayList)this.getFeatureLists().get("RIDE_LINE_MARKER_SOURCE");
      if(features != null) {
         GeoJsonSource markerSource = (GeoJsonSource)this.getSources().get("RIDE_LINE_MARKER_SOURCE");
         if(markerSource != null) {
            markerSource.setGeoJson(FeatureCollection.fromFeatures(features));
         }
      }

   }

   @Override
   public void addLocation(com.privalio.ctkit.sdk.data.Location location) {
      // Live points from the LocationListener path go through the same thinning as addItem.
      this.addItem(location);
   }

   public final LatLngBounds computeBounds() {
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      LatLngBounds bounds;
      // Zero or one kept point gives null, since bounds need at least two points.
      if(!this.routePoints.isEmpty() && this.routePoints.size() != 1) {
         Iterator<Point> iterator = this.routePoints.iterator();

         while(iterator.hasNext()) {
            Point point = iterator.next();
            builder.include(new LatLng(point.latitude(), point.longitude()));
         }

         try {
            // build can throw InvalidLatLngBoundsException; it is logged through Timber and
            // ConnectionLogger and null is returned, so callers must accept null.
            bounds = builder.build();
         } catch (InvalidLatLngBoundsException e) {
            Timber.e(e);
            ConnectionLogger.instance.logApiError(this.getContext(), e);
            bounds = null;
            return bounds;
         }

         return bounds;
      } else {
         bounds = null;
         return bounds;
      }
   }

   @Override
   public void addItem(Object item) {
      this.addItem((com.privalio.ctkit.sdk.data.Location)item);
   }

   public com.privalio.ctkit.sdk.data.Location asLocation(com.privalio.ctkit.sdk.data.Location component) {
      return component;
   }

   @Override
   public com.privalio.ctkit.sdk.data.Location asLocation(Object component) {
      return this.asLocation((com.privalio.ctkit.sdk.data.Location)component);
   }

   @Override
   public String parseId(JsonElement element) {
      String id;
      if(element != null) {
         id = element.getAsString();
      } else {
         id = null;
      }

      return id;
   }

   @Override
   public void replaceItems(List items, boolean clearFirst) {
      // With clearFirst false, the batch extends the existing route, and thinning continues from
      // the last kept point.
      if(clearFirst) {
         this.clear();
      }

      this.getItems().addAll(items);
      // Markers run before refreshSources because they fill routePoints, which the rebuilt line
      // reads; start and stop come from this batch alone, not the whole route.
      this.addMarkers(items);
      this.addStartStopMarkers(items);
      this.refreshSources();
   }

   @Override
   public void clear() {
      super.clear();
      // Route points and the spacing reference are reset along with the base overlay state.
      this.routePoints.clear();
      this.lastLocation = null;
   }

   @Override
   public void addSources() {
      this.addGeoJsonSource(this.getStyle(), "RIDE_LINE_MARKER_SOURCE", null, null);
      this.addGeoJsonSource(this.getStyle(), "RIDE_LINE_SOURCE", null, null);
      this.addGeoJsonSource(this.getStyle(), "RIDE_LINE_PAUSE_SOURCE", null, null);
      this.addGeoJsonSource(this.getStyle(), "RIDE_LINE_START_SOURCE", null, null);
      this.addGeoJsonSource(this.getStyle(), "RIDE_LINE_STOP_LAYER", null, null);
   }

   @Override
   public void initSources() {
      // Keys must match the ids used in addItem, addMarkers and addStartStopMarkers, since a
      // lookup by any other key returns null and the update is skipped.
      this.getFeatureLists().put("RIDE_LINE_MARKER_SOURCE", new ArrayList<>());
      this.getFeatureLists().put("RIDE_LINE_SOURCE", new ArrayList<>());
      this.getFeatureLists().put("RIDE_LINE_STOP_LAYER", new ArrayList<>());
      this.getFeatureLists().put("RIDE_LINE_START_SOURCE", new ArrayList<>());
   }

   @Override
   public void addLayers() {
      // Each helper registers its icon image in the style before adding the layer that references
      // it.
      this.addLineLayer();
      this.addMarkerLayer();
      this.addStartLayer();
      this.addStopLayer();
   }

   public RideLineOverlay(BaseMapFragment<?> mapFragment, Style style, Context context) {
      super(style, context);
      this.mapFragment = mapFragment;
      // routePoints must exist before any item arrives; the default selection callback is
      // installed last.
      this.routePoints = new ArrayList<>();
      this.registerSelectionCallback();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
