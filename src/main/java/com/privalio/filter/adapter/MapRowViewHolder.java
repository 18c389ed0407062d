/*
 * Holds one map-type option row. bindMapType puts the model and its selected flag on the binding.
 * A click arriving through MapRowCallbacks passes the model's map type string to the
 * MapTypeListener, and clicks before a bind or without a listener are dropped.
 */
package com.privalio.filter.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.ItemMapTypeBinding;
import com.privalio.map.model.MapTypeModel;
import com.privalio.filter.view.MapRowCallbacks;
import com.privalio.filter.view.MapTypeListener;

public final class MapRowViewHolder extends RecyclerView.ViewHolder implements MapRowCallbacks {
   private ItemMapTypeBinding binding;
   private MapTypeListener listener;
   private MapTypeModel mapType;

   public MapRowViewHolder(ItemMapTypeBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      ItemMapTypeBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setMapTypeOption(this);
      }

   }

   @Override
   public void onMapRowClicked() {
      MapTypeModel currentMapType = this.mapType;
      if (currentMapType != null) {
         MapTypeListener currentListener = this.listener;
         if (currentListener != null) {
            currentListener.onMapTypeSelected(currentMapType.getMapType());
         }
      }

   }

   /**
    * mapType must not be null, since its selected flag is read without a check.
    */
   public final void bindMapType(MapTypeModel mapType) {
      this.mapType = mapType;
      ItemMapTypeBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setMapTypeItem(mapType);
      }

      currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setSelected(mapType.isSelected());
      }

   }

   public final void setListener(MapTypeListener listener) {
      this.listener = listener;
   }
}
