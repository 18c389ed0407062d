/*
 * Abstract data-binding class for fragment_not_connected_bike_details. It holds the bike name text
 * view, three included two-text row bindings and the Bike variable. The inflate methods build the
 * concrete class for that layout through ViewDataBinding.inflateInternal. Callers then set the
 * Bike through setBike, and the subclass fills the name and the rows from it on its next binding
 * pass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.stella.stella.R;

/**
 * Binding base for the bike details shown while the bike is not connected.
 */
public abstract class FragmentNotConnectedBikeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bikeNameText;

  /**
   * The frame, serial and key number rows are included bike_details_data_item rows.
   */
  @NonNull
  public final TextPairBinding frameNumberItem;

  @NonNull
  public final TextPairBinding serialNumberItem;

  @NonNull
  public final TextPairBinding keyNumberItem;

  /**
   * Stored by setBike. When it is null, the bound texts are cleared on the next pass.
   */
  @Nullable
  protected Bike mBike;

  /**
   * The subclass passes 0 observable slots, so changes inside the Bike itself never trigger a
   * redraw; only setBike does.
   */
  protected FragmentNotConnectedBikeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView bikeNameText, TextPairBinding frameNumberItem,
      TextPairBinding serialNumberItem, TextPairBinding keyNumberItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeNameText = bikeNameText;
    this.frameNumberItem = frameNumberItem;
    this.serialNumberItem = serialNumberItem;
    this.keyNumberItem = keyNumberItem;
  }

  public abstract void setBike(@Nullable Bike bike);

  @NonNull
  public static FragmentNotConnectedBikeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotConnectedBikeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its concrete binding. When attachToRoot is true, the views
    // are also added to root.
    return ViewDataBinding.<FragmentNotConnectedBikeDetailsBinding>inflateInternal(inflater, R.layout.fragment_not_connected_bike_details, root,
        attachToRoot, component);
  }
}
