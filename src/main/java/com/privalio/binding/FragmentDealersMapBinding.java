/*
 * Abstract base for the dealers map layout. It keeps the map view, its containers, a back icon and
 * a title, plus a single @Bindable DealerListView variable. The static inflate methods build the
 * concrete binding from fragment_dealers_map and return it as this type. That subclass implements
 * setMapState.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.DealerListView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

public abstract class FragmentDealersMapBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setMapState can store the value and read it while binding.
   */
  @Bindable
  protected DealerListView mMapState;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ConstraintLayout infoPanel;

  /**
   * The Mapbox map view, held as a field so callers reach it without a view lookup.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Each view is assigned once, because the fields are final.
   */
  protected FragmentDealersMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, FrameLayout mapContainer, ConstraintLayout infoPanel,
      MapView mapView, FrameLayout overlay, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.mapContainer = mapContainer;
    this.infoPanel = infoPanel;
    this.mapView = mapView;
    this.overlay = overlay;
    this.titleText = titleText;
  }

  /**
   * Accepts null, per its annotation.
   */
  public abstract void setMapState(@Nullable DealerListView mapState);

  @NonNull
  public static FragmentDealersMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the other inflate delegates to it.
   */
  @NonNull
  @Deprecated
  public static FragmentDealersMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dealers_map, root, attachToRoot, component);
  }
}
