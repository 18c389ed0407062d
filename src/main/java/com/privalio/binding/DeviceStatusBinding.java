/*
 * Holds the views of bike_details_widget_no_internet, which are three rows with their icons and
 * texts, with no data variables and no setters. inflate builds the binding from the layout, and
 * the constructor stores each view in a final field. Callers therefore change the rows by working
 * on the public views directly, for example setting text on seenAt or errorValue.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding base for the device status widget shown without a connection: the refresh, error
 * and backup location rows.
 */
public abstract class DeviceStatusBinding extends ViewDataBinding {
  /**
   * backupLocation is the enclosing RelativeLayout. backupLocationBar, backupLocationPrefix and
   * backupLocationValue are separate views that follow it in the layout.
   */
  @NonNull
  public final RelativeLayout backupLocation;

  @NonNull
  public final LinearLayout backupLocationBar;

  @NonNull
  public final TextView backupLocationPrefix;

  @NonNull
  public final TextView backupLocationValue;

  @NonNull
  public final LinearLayout errorBar;

  @NonNull
  public final TextView errorValue;

  @NonNull
  public final LinearLayout refreshBar;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final TextView seenAt;

  @NonNull
  public final TextView updateText;

  /**
   * The ten views are stored one to one. Several share the TextView or LinearLayout type, so the
   * order of the arguments alone decides which field gets which widget.
   */
  protected DeviceStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backupLocation, LinearLayout backupLocationBar, TextView backupLocationPrefix,
      TextView backupLocationValue, LinearLayout errorBar, TextView errorValue,
      LinearLayout refreshBar, ImageView refreshImage, TextView seenAt, TextView updateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backupLocation = backupLocation;
    this.backupLocationBar = backupLocationBar;
    this.backupLocationPrefix = backupLocationPrefix;
    this.backupLocationValue = backupLocationValue;
    this.errorBar = errorBar;
    this.errorValue = errorValue;
    this.refreshBar = refreshBar;
    this.refreshImage = refreshImage;
    this.seenAt = seenAt;
    this.updateText = updateText;
  }

  /**
   * Uses DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates bike_details_widget_no_internet and returns the binding cast to this type. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DeviceStatusBinding>inflateInternal(inflater, R.layout.bike_details_widget_no_internet, root,
        attachToRoot, component);
  }
}
