/*
 * Holds the three views of fragment_assistance and the AssistanceView bound into them. setView is
 * the only bindable variable, and a concrete subclass implements it. inflate creates the binding
 * together with its view tree.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.assistance.AssistanceView;
import com.stella.stella.R;

/**
 * Binding base for the assistance screen: the map, the bike frame number and the address
 * button.
 */
public abstract class AssistanceBinding extends ViewDataBinding {
  /**
   * The map is a Mapbox MapView created with the layout; it is not a bound value.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView frameNumberTextView;

  @NonNull
  public final AppCompatButton addressButton;

  /**
   * Null until setView stores a view.
   */
  @Nullable
  protected AssistanceView mView;

  protected AssistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, AppCompatTextView frameNumberTextView, AppCompatButton addressButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.frameNumberTextView = frameNumberTextView;
    this.addressButton = addressButton;
  }

  public abstract void setView(@Nullable AssistanceView view);

  @NonNull
  public static AssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_assistance. With attachToRoot true the tree is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<AssistanceBinding>inflateInternal(inflater, R.layout.fragment_assistance, root,
        attachToRoot, component);
  }
}
