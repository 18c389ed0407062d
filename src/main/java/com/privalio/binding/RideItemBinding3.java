/*
 * Exposes the ride row layout under extra names that callers use. One text view doubles as
 * dateTxtView, the listener setter forwards to setViewModel, and static inflate methods build the
 * row from layout_item_ride. All state stays in RideItemBinding; this class only adds aliases over
 * it.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ride.listener.PositionListener;
import com.stella.stella.R;

/**
 * The ride row of layout_item_ride as the geofence ride list sees it: the date view under the
 * name its view holder uses, and the view model set as a listener.
 */
public abstract class RideItemBinding3 extends RideItemBinding {
  /**
   * The date and time text; the same view as timeText.
   */
  @NonNull
  public final AppCompatTextView dateTxtView;

  protected RideItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView timeText, LinearLayoutCompat container, AppCompatTextView distanceText,
      CardView rideCard, AppCompatImageView iconImage, CardView summaryCard,
      AppCompatTextView durationText) {
    super(_bindingComponent, _root, _localFieldCount, timeText, container, distanceText, rideCard,
        iconImage, summaryCard, durationText);
    // Assigned after super returns, from the same argument, so dateTxtView and timeText are one
    // object and text set through either name changes the same view.
    this.dateTxtView = timeText;
  }

  /**
   * Sets the listener told about clicks on the row; the same as setViewModel.
   */
  public void setListener(@Nullable PositionListener listener) {
    setViewModel(listener);
  }

  @NonNull
  public static RideItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so callers that pass none get the same result as
    // passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_item_ride, attaching it to root only when attachToRoot is
    // true, and returns the binding created for it as this type.
    return ViewDataBinding.<RideItemBinding3>inflateInternal(inflater, R.layout.layout_item_ride, root, attachToRoot, component);
  }
}
