/*
 * Draws a filled polygon of the area reachable from a RangeModel's location and fits the camera to
 * it. addItem takes one of three paths. A range of 0 fires the item's onNoRangeFound callback, and
 * a cached polygon is redrawn at once. Otherwise isoline coordinates are fetched on the io
 * scheduler and handled on the main thread: success caches and draws the polygon, and failure logs
 * and fires onNoRangeFound. The feature list from initSources is shared by addItem and the async
 * handler, and clear drops the cache so the next item fetches again.
 */
package com.privalio.d.ui.map;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.privalio.ctkit.sdk.data.Location;
import com.privalio.helpers.MapGeometry;
import com.privalio.logging.ConnectionLogger;
import com.privalio.isoline.IsolineClient;
import com.privalio.location.range.RangeModel;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.stella.stella.R;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class RangePolygonOverlay extends BaseMapOverlay<RangeModel, String> {
   public static final RangePolygonOverlay.Companion Companion = new RangePolygonOverlay.Companion((DefaultConstructorMarker)null);
   /**
    * Last loaded polygon coordinates; null means the next item with a nonzero range triggers a
    * fetch.
    */
   private double[][][] polygon;
   /**
    * Used only to move the camera onto the polygon.
    */
   private MapboxMap mapboxMap;
   /**
    * Starts as a callback that refits the camera to the cached polygon; setBoundsCallback can
    * replace it.
    */
   private Function0<Unit> boundsCallback;

   /**
    * Static entry that the constructor's BoundsCallback uses to reach the private fit method.
    */
   public static final void runUpdateBounds(RangePolygonOverlay overlay) {
      overlay.fitBoundsToPolygon();
   }

   /**
    * Caches the polygon so later addItem calls, until the overlay is cleared, reuse it instead of
    * fetching again, then shows it and fits the camera.
    */
   private static final void onRangeLoaded(ArrayList features, RangePolygonOverlay overlay, double[][][] response) {
      // Appends to the shared list without clearing it, so the source shows every polygon added
      // since the list was last emptied.
      features.add(Feature.fromGeometry(MapGeometry.INSTANCE.polygonFromCoordinates(response)));
      overlay.polygon = response;
      GeoJsonSource source = (GeoJsonSource)overlay.getSources().get("RANGE_POLYGON_SOURCE");
      if(source != null) {
         source.setGeoJson(FeatureCollection.fromFeatures(features));
      }

      // The camera moves only after the source holds the polygon.
      overlay.fitBoundsToPolygon();
   }

   /**
    * A failed fetch is treated like an empty range: after logging, the item's onNoRangeFound runs
    * if it is set.
    */
   private static final void onRangeError(RangePolygonOverlay overlay, RangeModel item, Throwable error) {
      Timber.e(error);
      ConnectionLogger logger = ConnectionLogger.instance;
      Context context = overlay.getContext();
      logger.logApiError(context, error);
      Function0<Unit> callback = item.getOnNoRangeFound();
      if(callback != null) {
         callback.invoke();
      }

   }

   private final void addFillLayer() {
      // Fill and outline colours come from the app's colour resources, and the layer reads the
      // polygon source.
      FillLayer layer = (new FillLayer("RANGE_FILL_LAYER", "RANGE_POLYGON_SOURCE")).withProperties(PropertyFactory.fillColor(ContextCompat.getColor(this.getContext(), R.color.rangeFillColor)), PropertyFactory.fillOutlineColor(ContextCompat.getColor(this.getContext(), R.color.rangeOutlineColor)));
      this.addLayer(this.getStyle(), layer);
   }

   /**
    * Does nothing until a polygon is cached; moveCamera jumps without animation and keeps 4 px of
    * padding around the bounds.
    */
   private final void fitBoundsToPolygon() {
      double[][][] polygon = this.polygon;
      if(polygon != null) {
         LatLngBounds bounds = MapGeometry.INSTANCE.boundsOfCoordinates(polygon);
         this.mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 4));
      }

   }

   @Override
   public Location asLocation(RangeModel component) {
      return component.getLocation();
   }

   @Override
   public void addItem(RangeModel item) {
      // The item is recorded even when the range is 0 and nothing is drawn.
      this.getItems().add(item);
      if(item.getRange() == 0) {
         Function0<Unit> callback = item.getOnNoRangeFound();
         if(callback != null) {
            callback.invoke();
         }
      } else {
         ArrayList features = (ArrayList)this.getFeatureLists().get("RANGE_POLYGON_SOURCE");
         // Without a feature list from initSources, the item is neither drawn nor fetched.
         if(features != null) {
            double[][][] polygon = this.polygon;
            // The cache ignores this item's location and range, so any item shows the earlier
            // shape until clear runs.
            if(polygon != null) {
               // reuse the polygon that was already loaded
               features.add(Feature.fromGeometry(MapGeometry.INSTANCE.polygonFromCoordinates(polygon)));
               GeoJsonSource source = (GeoJsonSource)this.getSources().get("RANGE_POLYGON_SOURCE");
               if(source != null) {
                  source.setGeoJson(FeatureCollection.fromFeatures(features));
               }

               this.fitBoundsToPolygon();
            } else {
               Observable<double[][][]> observable = IsolineClient.instance.fetchIsolines(this.getContext(), item.getLocation(), item.getRange());
               // Each step of the chain is null-checked; a null at any stage skips the fetch.
               if(observable != null) {
                  observable = observable.subscribeOn(Schedulers.io());
                  if(observable != null) {
                     // Results arrive on the main thread because the handlers update the map
                     // source and camera.
                     observable = observable.observeOn(AndroidSchedulers.mainThread());
                     if(observable != null) {
                        // Two calls made before the first response arrives each start a fetch,
                        // since polygon is still null.
                        observable.subscribe((Consumer<double[][][]>) response -> onRangeLoaded(features, this, response),
                              (Consumer<Throwable>) error -> onRangeError(this, item, error));
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * The cached polygon belongs to the items that are cleared, so the next item fetches its own.
    */
   @Override
   public void clear() {
      super.clear();
      this.polygon = null;
   }

   public final void setBoundsCallback(Function0<Unit> callback) {
      this.boundsCallback = callback;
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
   public void addSources() {
      this.addGeoJsonSource(this.getStyle(), "RANGE_POLYGON_SOURCE", null, null);
   }

   @Override
   public void initSources() {
      this.getFeatureLists().put("RANGE_POLYGON_SOURCE", new ArrayList<>());
   }

   @Override
   public void addLayers() {
      this.addFillLayer();
   }

   public RangePolygonOverlay(MapboxMap mapbox, Style style, Context context) {
      super(style, context);
      this.mapboxMap = mapbox;

      // Kotlin Function0 wrapper that stores the refit as a no-argument callback returning Unit.
      final class BoundsCallback extends Lambda implements Function0 {
         BoundsCallback() {
            super(0);
         }

         @Override
         public Object invoke() {
            runUpdate();
            return Unit.INSTANCE;
         }

         public final void runUpdate() {
            RangePolygonOverlay.runUpdateBounds(RangePolygonOverlay.this);
         }
      }

      this.boundsCallback = new BoundsCallback();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
