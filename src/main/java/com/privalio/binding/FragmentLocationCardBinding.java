/*
 * Ties the location card layout to a MapView, its FrameLayout container, an icon and a nested
 * summary card. It also holds two bindable values: a visible flag and a BikeTrackingCallback.
 * inflate builds it from fragment_location_card, and the subclass implements setVisible and
 * setLocationInfo to store the values and refresh the views.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.d.presenter.callback.BikeTrackingCallback;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

/**
 * Views of fragment_location_card. bikeLocationCard is a nested SummaryCardBinding2 for the summary
 * card.
 */
public abstract class FragmentLocationCardBinding extends ViewDataBinding {
  @NonNull
  public final SummaryCardBinding2 bikeLocationCard;

  @NonNull
  public final AppCompatImageView locationIcon;

  /**
   * The map is exposed as a plain field. Nothing in this class forwards lifecycle events to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * This is a primitive boolean, so it starts false and setVisible cannot set it to null.
   */
  @Bindable
  protected boolean visible;

  @Bindable
  protected BikeTrackingCallback locationInfo;

  protected FragmentLocationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SummaryCardBinding2 bikeLocationCard, AppCompatImageView locationIcon, MapView mapView,
      FrameLayout mapContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeLocationCard = bikeLocationCard;
    this.locationIcon = locationIcon;
    this.mapView = mapView;
    this.mapContainer = mapContainer;
  }

  public abstract void setVisible(boolean visible);

  public abstract void setLocationInfo(@Nullable BikeTrackingCallback locationInfo);

  @NonNull
  public static FragmentLocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_location_card and casts the result to this type. The cast holds only if the
   * layout maps to this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentLocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLocationCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_card, root, attachToRoot, component)
        ;
  }
}
