/*
 * Holds the views of a bike-switch card inflated from R.layout.layout_bike_switch_item_card. It
 * also holds a Bike, a BikeClickable view model and a selected flag, which the abstract setters
 * receive. bikeNameTextView and nameText are one view under two names. Both are filled from the
 * same constructor argument, so text set through either name shows in the same place.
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

import com.privalio.bikes.contract.BikeClickable;
import com.privalio.ctkit.sdk.data.Bike;
import com.stella.stella.R;

public abstract class LayoutBikeSwitchItemCardBinding extends ViewDataBinding {
  public final AppCompatImageView bikeImageView;

  public final AppCompatImageView selectedImageView;

  public final AppCompatImageView arrowImageView;

  public final LinearLayoutCompat rootLayout;

  public final AppCompatTextView bikeNameTextView;

  /**
   * The bike name text under the name the bike holder uses.
   */
  @NonNull
  public final AppCompatTextView nameText;

  public final AppCompatTextView bikeModelTextView;

  public final CardView cardView;

  /**
   * Both start null until setBike and setViewModel run.
   */
  protected Bike bike;

  protected BikeClickable viewModel;

  /**
   * A primitive, so it defaults to false and setSelected cannot receive null.
   */
  protected boolean selected;

  /**
   * Stores the views found in the inflated root. There is no separate parameter for nameText; it
   * reuses bikeNameTextView.
   */
  protected LayoutBikeSwitchItemCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bikeImageView, AppCompatImageView selectedImageView,
      AppCompatImageView arrowImageView, LinearLayoutCompat rootLayout,
      AppCompatTextView bikeNameTextView, AppCompatTextView bikeModelTextView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeImageView = bikeImageView;
    this.selectedImageView = selectedImageView;
    this.arrowImageView = arrowImageView;
    this.rootLayout = rootLayout;
    this.bikeNameTextView = bikeNameTextView;
    // The same object as bikeNameTextView, not a second view. Text or visibility changed through
    // one name shows through the other.
    this.nameText = bikeNameTextView;
    this.bikeModelTextView = bikeModelTextView;
    this.cardView = cardView;
  }

  public abstract void setBike(Bike bike);

  public abstract void setViewModel(BikeClickable viewModel);

  public abstract void setSelected(boolean selected);

  /**
   * Uses the default component and forwards the parent and attachToRoot to the four-argument form.
   */
  public static LayoutBikeSwitchItemCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.layout_bike_switch_item_card and returns its binding. It is deprecated in
   * favour of the three-argument form.
   */
  @Deprecated
  public static LayoutBikeSwitchItemCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bike_switch_item_card, root, attachToRoot, component);
  }
}
