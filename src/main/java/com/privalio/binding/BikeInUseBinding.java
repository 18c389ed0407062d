/*
 * Typed holder for the views of the bike-in-use layout. It keeps final references to its cards,
 * image and text views. It declares setters for three bound variables: bike name, model and id.
 * The inflate helpers turn the layout resource into an instance, the constructor stores each view
 * once, and a concrete subclass implements the setters that push values into those views. The
 * protected m-prefixed fields hold the values given to those setters.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public abstract class BikeInUseBinding extends ViewDataBinding {
  public final MaterialCardView cardRoot;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView valueText;

  public final AppCompatTextView unitText;

  public final MaterialCardView statusCard;

  public final AppCompatTextView labelText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView extraText;

  public final AppCompatTextView lastSeenText;

  public final AppCompatTextView addressText;

  public final MaterialCardView mapCard;

  public final ConstraintLayout root;

  public final AppCompatTextView speedText;

  public final AppCompatTextView stateText;

  public final AppCompatTextView timeText;

  protected String mBikeName;

  /**
   * Holds the bound LifecycleView model; Java leaves it null until some code assigns it.
   */
  protected com.privalio.bike.register.view.LifecycleView mBikeModel;

  protected String mBikeId;

  /**
   * Arguments are positional, so a caller must pass the views in exactly this order. Many of them
   * share the type AppCompatTextView, so swapping two still compiles but wires the wrong view to
   * each field.
   */
  protected BikeInUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardRoot, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatImageView iconImage, AppCompatTextView valueText, AppCompatTextView unitText,
      MaterialCardView statusCard, AppCompatTextView labelText, AppCompatTextView detailText,
      AppCompatTextView extraText, AppCompatTextView lastSeenText, AppCompatTextView addressText,
      MaterialCardView mapCard, ConstraintLayout root, AppCompatTextView speedText,
      AppCompatTextView stateText, AppCompatTextView timeText) {
    // The base class stores the binding component, the root view and the count of local observable
    // fields before the view references below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.unitText = unitText;
    this.statusCard = statusCard;
    this.labelText = labelText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.lastSeenText = lastSeenText;
    this.addressText = addressText;
    this.mapCard = mapCard;
    this.root = root;
    this.speedText = speedText;
    this.stateText = stateText;
    this.timeText = timeText;
  }

  public static BikeInUseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this behaves like the four-argument form
    // called with whatever default the app has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BikeInUseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_in_use, root, attachToRoot, component);
  }

  public abstract void setBikeName(String bikeName);

  /**
   * Returns the stored id as it is, which is null before any value is set; the name and model have
   * no getters here.
   */
  public String getBikeId() {
    return this.mBikeId;
  }

  public abstract void setBikeModel(
      com.privalio.bike.register.view.LifecycleView bikeModel);

  public abstract void setBikeId(String bikeId);
}
