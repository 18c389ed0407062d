/*
 * Keeps one Location on the map as a callout drawn from an inflated layout. addItem replaces the
 * held item and renders the layout to a bitmap. It shrinks the icon when the bitmap is taller than
 * maxHeight, registers the bitmap as the style image the symbol layer names, and resets the window
 * source to a single point feature. initSources must have created the feature list and addSources
 * the GeoJSON source before addItem, or the feature never reaches the map.
 */
package com.privalio.d.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import com.privalio.ctkit.sdk.data.Location;
import com.privalio.binding.YourLocationCalloutBinding;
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

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Items are Location values with String ids.
 */
public final class LocationInfoOverlay extends BaseMapOverlay<Location, String> {
   public static final LocationInfoOverlay.Companion Companion = new LocationInfoOverlay.Companion((DefaultConstructorMarker)null);
   /**
    * Pixel ceiling for the callout height; the constructor sets it to Float.MAX_VALUE, so no
    * bitmap is taller and no rescale happens.
    */
   private float maxHeight;
   private float iconScale;
   /**
    * Latest rendered callout; null until the first addItem.
    */
   private Bitmap bitmap;

   // Scales the info window icon down when the rendered bitmap is taller than allowed.
   private final void fitBitmapToMaxHeight() {
      Bitmap bitmap = this.bitmap;
      if(bitmap != null) {
         // Example: a 400 px tall bitmap with maxHeight 200 rebuilds the layer with icon size 200
         // / 400 = 0.5.
         if(bitmap.getHeight() > this.maxHeight) {
            Style style = this.getStyle();
            if(style.isFullyLoaded()) {
               // The window layer is removed before addWindowLayer adds one with the same id and
               // the new size.
               this.removeLayer(this.getStyle());
               this.addWindowLayer(this.maxHeight / (float)bitmap.getHeight());
            }
         }
      }

   }

   private final Bitmap renderViewToBitmap() {
      View view = this.inflateView();
      // Size 0 with mode 0 is MeasureSpec.UNSPECIFIED, so the layout takes its natural width and
      // height.
      int measureSpec = android.view.View.MeasureSpec.makeMeasureSpec(0, 0);
      view.measure(measureSpec, measureSpec);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      // createBitmap throws if the measured width or height is zero.
      Bitmap result = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      // Color 0 is fully transparent, so pixels the layout leaves unpainted stay see-through on
      // the map.
      result.eraseColor(0);
      view.draw(new Canvas(result));
      return result;
   }

   /**
    * Each call inflates a fresh binding with no parent, so nothing from an earlier render is
    * reused.
    */
   private final View inflateView() {
      YourLocationCalloutBinding binding = YourLocationCalloutBinding.inflate(LayoutInflater.from(this.getContext()));
      View root = binding.getRoot();
      return root;
   }

   private final void addWindowLayer(float scale) {
      this.iconScale = scale;
      Layer layer = new SymbolLayer("LOCATION_INFO_WINDOW_SYMBOL_LAYER", "LOCATION_INFO_WINDOW_SOURCE");
      // Bottom anchoring puts the callout above its point, and allowing overlap keeps it from
      // being hidden by collision with other symbols.
      layer.setProperties(PropertyFactory.iconImage("LOCATION_INFO_WINDOW_ICON"), PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconAllowOverlap(Boolean.TRUE), PropertyFactory.iconSize(scale));
      this.addLayer(this.getStyle(), layer);
   }

   @Override
   public void addItem(Location item) {
      // Clearing before adding keeps exactly one item in the list.
      this.getItems().clear();
      this.getItems().add(item);
      this.bitmap = this.renderViewToBitmap();
      // Must follow the render, since the fit reads the new bitmap.
      this.fitBitmapToMaxHeight();
      Bitmap bitmap = this.bitmap;
      if(bitmap != null) {
         Style style = this.getStyle();
         // When the style is not fully loaded, the image is not added on this call.
         if(style.isFullyLoaded()) {
            this.addImage("LOCATION_INFO_WINDOW_ICON", bitmap);
         }
      }

      Feature feature = Feature.fromGeometry(Point.fromLngLat(item.getLon(), item.getLat()));
      feature.addStringProperty("componentId", item.getId());
      ArrayList features = (ArrayList)this.getFeatureLists().get("LOCATION_INFO_WINDOW_SOURCE");
      if(features != null) {
         features.clear();
      }

      ArrayList currentFeatures = (ArrayList)this.getFeatureLists().get("LOCATION_INFO_WINDOW_SOURCE");
      if(currentFeatures != null) {
         currentFeatures.add(feature);
      }

      GeoJsonSource source = (GeoJsonSource)this.getSources().get("LOCATION_INFO_WINDOW_SOURCE");
      if(source != null) {
         ArrayList sourceFeatures = (ArrayList)this.getFeatureLists().get("LOCATION_INFO_WINDOW_SOURCE");
         FeatureCollection collection;
         if(sourceFeatures != null) {
            collection = FeatureCollection.fromFeatures(sourceFeatures);
         } else {
            collection = null;
         }

         // collection is null only when initSources has not created the list.
         source.setGeoJson(collection);
      }

   }

   @Override
   public Location asLocation(Location component) {
      return component;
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
      this.addGeoJsonSource(this.getStyle(), "LOCATION_INFO_WINDOW_SOURCE", null, null);
   }

   @Override
   public void initSources() {
      this.getFeatureLists().put("LOCATION_INFO_WINDOW_SOURCE", new ArrayList<>());
   }

   @Override
   public void addLayers() {
      // Starts at full size; fitBitmapToMaxHeight may later swap in a smaller scale.
      this.addWindowLayer(1.0F);
   }

   public LocationInfoOverlay(Style style, Context context) {
      super(style, context);
      this.maxHeight = Float.MAX_VALUE;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
