/*
 * Binds the layout_item_geofence_card layout, which exposes one name text view and carries a
 * Geofence and a GeofenceCallback as bindable values. Callers get it from inflate, which resolves
 * the layout through ViewDataBinding.inflateInternal, and then supply the geofence and callback
 * through the abstract setters.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.d.presenter.callback.GeofenceCallback;
import com.stella.stella.R;

public abstract class GeofenceCardItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @Bindable
  protected GeofenceCallback mCallback;

  /**
   * mGeofence and mCallback are null until set, and no getters are declared.
   */
  @Bindable
  protected Geofence mGeofence;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and keeps the single
   * name view.
   */
  protected GeofenceCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setCallback(@Nullable GeofenceCallback callback);

  public abstract void setGeofence(@Nullable Geofence geofence);

  @NonNull
  public static GeofenceCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeofenceCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding subclass inflateInternal returns. With attachToRoot true
    // and a non-null root, the inflated view is added to root; with a null root nothing is
    // attached.
    return (GeofenceCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_geofence_card, root, attachToRoot, component);
  }
}
