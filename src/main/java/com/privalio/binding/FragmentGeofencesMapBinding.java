/*
 * Binds the fragment_geofences_map layout, which pairs a Mapbox MapView with a card holding a
 * ViewPager and a nested GenericItemBinding, plus title and footer texts. It stores a
 * GeofenceListView view model and a loaded flag. The subclass implements both setters, and
 * getLoaded reads the flag back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.geofence.view.GeofenceListView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

public abstract class FragmentGeofencesMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final androidx.cardview.widget.CardView card;
  /**
   * Typed as another binding, so the views under it are reached through that object's own fields.
   */
  @NonNull
  public final GenericItemBinding pagerContent;
  @NonNull
  public final androidx.viewpager.widget.ViewPager pager;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  /**
   * Has the same type as cardLayout below, so the two are told apart only by their constructor
   * positions.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mapContainer;
  @NonNull
  public final MapView mapView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;
  /**
   * The layout around the geofence card, measured for the card height.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
  /**
   * Null until setViewModel stores a value; no getter in this class exposes it.
   */
  protected GeofenceListView mViewModel;
  /**
   * Primitive, so it starts false and setLoaded cannot take null.
   */
  protected boolean mIsLoaded;
  /**
   * mapContainer and cardLayout share a type, so swapping those two arguments would compile and
   * bind the wrong views. cardLayout comes last in the parameter list.
   */
  protected FragmentGeofencesMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, androidx.cardview.widget.CardView card, GenericItemBinding pagerContent,
      androidx.viewpager.widget.ViewPager pager, androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.constraintlayout.widget.ConstraintLayout mapContainer, MapView mapView,
      androidx.appcompat.widget.AppCompatTextView footerText,
      androidx.constraintlayout.widget.ConstraintLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = card;
    this.pagerContent = pagerContent;
    this.pager = pager;
    this.titleText = titleText;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    // Each assignment is matched by name, so the order of these lines does not matter.
    this.cardLayout = cardLayout;
    this.footerText = footerText;
  }
  @NonNull
  public static FragmentGeofencesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentGeofencesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the fragment_geofences_map layout id.
    return inflateInternal(inflater, R.layout.fragment_geofences_map, root, attachToRoot, component);
  }
  public abstract void setViewModel(@Nullable GeofenceListView viewModel);
  /**
   * Primitive parameter, so a null Boolean unboxes and throws NullPointerException at the call
   * site.
   */
  public abstract void setLoaded(boolean isLoaded);
  /**
   * Returns the protected field, which stays false until a subclass's setLoaded stores a value.
   */
  public boolean getLoaded() {
    return mIsLoaded;
  }
}
