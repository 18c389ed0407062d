/*
 * Abstract holder for one ride list row. It exposes the row's views, three of them under two field
 * names that point at the same object, keeps the ride and a position listener for a subclass to
 * bind, and inflates the row layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ride.listener.PositionListener;
import com.stella.stella.R;

public abstract class RideItemBinding extends ViewDataBinding {
  /**
   * Same view object as dateTimeTextView, so text set through either name ends up in one place.
   */
  public final AppCompatTextView timeText;

  /**
   * The date and time text under the name the view holders use.
   */
  @NonNull
  public final AppCompatTextView dateTimeTextView;

  public final LinearLayoutCompat container;

  public final AppCompatTextView distanceText;

  public final CardView rideCard;

  /**
   * Same object as rideImgView.
   */
  public final AppCompatImageView iconImage;

  /**
   * The ride type icon under the name the view holders use.
   */
  @NonNull
  public final AppCompatImageView rideImgView;

  public final CardView summaryCard;

  /**
   * Same object as rideNameTxtView.
   */
  public final AppCompatTextView durationText;

  /**
   * The ride name text under the name the view holders use.
   */
  @NonNull
  public final AppCompatTextView rideNameTxtView;

  protected Ride mRide;

  protected PositionListener mViewModel;

  /**
   * Takes seven views and fills ten fields by storing three of them twice.
   */
  protected RideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView timeText, LinearLayoutCompat container, AppCompatTextView distanceText,
      CardView rideCard, AppCompatImageView iconImage, CardView summaryCard,
      AppCompatTextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.dateTimeTextView = timeText;
    this.container = container;
    this.distanceText = distanceText;
    this.rideCard = rideCard;
    this.iconImage = iconImage;
    this.rideImgView = iconImage;
    this.summaryCard = summaryCard;
    this.durationText = durationText;
    this.rideNameTxtView = durationText;
  }

  public abstract void setRide(Ride ride);

  /**
   * Passes the default binding component to the four-argument overload.
   */
  public static RideItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // inflateInternal inflates layout_item_ride, adds it to parent only when attachToParent is
    // true, and returns the binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_ride, parent, attachToParent, component);
  }

  public abstract void setViewModel(PositionListener viewModel);
}
