/*
 * Binds the fragment_location_history layout: an icon and title, a frame holding a Mapbox MapView,
 * a ConstraintLayout, a divider, and an empty-state frame with its own text. State comes in
 * through setLocation and setFlagEnabled, both abstract, and the static inflate methods build the
 * binding from the layout resource.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.filter.view.FilterView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

public abstract class FragmentLocationHistoryBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final FrameLayout mapContainer;

  public final ConstraintLayout content;

  public final View divider;

  /**
   * Exposed directly, so the host works with the map through this field; nothing in this class
   * calls the MapView.
   */
  public final MapView mapView;

  public final FrameLayout emptyContainer;

  public final AppCompatTextView emptyText;

  /**
   * Typed as FilterView under the name location; no getter is declared, so only a subclass or code
   * in this package reads it back.
   */
  protected FilterView location;

  /**
   * A plain boolean, so it reads false until a value is stored.
   */
  protected boolean flagEnabled;

  protected FragmentLocationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView titleText, FrameLayout mapContainer,
      ConstraintLayout content, View divider, MapView mapView, FrameLayout emptyContainer,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.mapContainer = mapContainer;
    this.content = content;
    this.divider = divider;
    this.mapView = mapView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  public abstract void setLocation(FilterView location);

  public abstract void setFlagEnabled(boolean flagEnabled);

  public static FragmentLocationHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast to this type comes from inflateInternal's generic return; attachToRoot false leaves
    // the view detached from root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_history, root, attachToRoot, component);
  }
}
