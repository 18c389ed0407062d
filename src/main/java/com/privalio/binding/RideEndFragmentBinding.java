/*
 * Declares the five views of the screen shown while a finished ride is processed, and creates the
 * binding from fragment_ride_loading. With no variables there are no setters, so callers change
 * the views directly through the public fields. Both inflate methods end in the same
 * inflateInternal call.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.stella.stella.R;

/**
 * Binding base for the screen shown while a finished ride is processed: an animation, a title, a
 * description and a tip. It has no variables.
 */
public abstract class RideEndFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieImageView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView loadingDescription;

  @NonNull
  public final AppCompatTextView loadingTitle;

  @NonNull
  public final AppCompatTextView tip;

  protected RideEndFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieImageView,
      ConstraintLayout main,
      AppCompatTextView loadingDescription,
      AppCompatTextView loadingTitle,
      AppCompatTextView tip) {
    // _localFieldCount is the number of observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieImageView = lottieImageView;
    this.main = main;
    this.loadingDescription = loadingDescription;
    this.loadingTitle = loadingTitle;
    this.tip = tip;
  }

  @NonNull
  public static RideEndFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideEndFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the concrete subclass bound to fragment_ride_loading, typed through
    // the type parameter.
    return ViewDataBinding.<RideEndFragmentBinding>inflateInternal(inflater, R.layout.fragment_ride_loading, root, attachToRoot, component);
  }
}
