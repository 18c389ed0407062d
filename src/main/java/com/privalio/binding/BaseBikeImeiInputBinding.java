/*
 * Holds the views of fragment_bike_imei_no_dashboard and three bound values: hasScan,
 * inRegistration and fragment. Three of the public fields are bindings of included layouts rather
 * than views, so their views are reached through those bindings. Each value has an abstract setter
 * for a concrete subclass and a plain getter over the protected field. inflate builds the view
 * tree and the binding together.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.BikeTypeView;
import com.stella.stella.R;

/**
 * Binding base for the IMEI entry screen: the progress and header includes, the two buttons
 * and the location animation.
 */
public abstract class BaseBikeImeiInputBinding extends ViewDataBinding {
  /**
   * progressBars, infoRow and componentImeiHowto are bindings of included layouts, so their views
   * are reached through their own fields.
   */
  @NonNull
  public final ProgressBarsBinding progressBars;

  @NonNull
  public final InfoRowBinding infoRow;

  @NonNull
  public final AppCompatImageView componentImeiImageview;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * loader and animationView are two separate Lottie animation views, and neither is tied to a
   * variable in this class.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayoutCompat scanBikeFrameBottomLinear;

  @NonNull
  public final AppCompatButton manualButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ImeiHowtoBinding componentImeiHowto;

  /**
   * Unlike the other bindings here, these fields have no m prefix. Both booleans start false and
   * fragment starts null.
   */
  protected boolean hasScan;

  protected boolean inRegistration;

  @Nullable
  protected BikeTypeView fragment;

  protected BaseBikeImeiInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarsBinding progressBars, InfoRowBinding infoRow,
      AppCompatImageView componentImeiImageview, AppCompatButton nextButton,
      LottieAnimationView loader, LottieAnimationView animationView,
      LinearLayoutCompat scanBikeFrameBottomLinear, AppCompatButton manualButton,
      AppCompatTextView descriptionText, ImeiHowtoBinding componentImeiHowto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBars = progressBars;
    this.infoRow = infoRow;
    this.componentImeiImageview = componentImeiImageview;
    this.nextButton = nextButton;
    this.loader = loader;
    this.animationView = animationView;
    this.scanBikeFrameBottomLinear = scanBikeFrameBottomLinear;
    this.manualButton = manualButton;
    this.descriptionText = descriptionText;
    this.componentImeiHowto = componentImeiHowto;
  }

  public abstract void setHasScan(boolean hasScan);

  public abstract void setInRegistration(boolean inRegistration);

  public abstract void setFragment(@Nullable BikeTypeView fragment);

  @Nullable
  public BikeTypeView getFragment() {
    return fragment;
  }

  /**
   * getHasScan and getInRegistration read the fields directly, so they report false on a binding
   * that was never given values.
   */
  public boolean getHasScan() {
    return hasScan;
  }

  public boolean getInRegistration() {
    return inRegistration;
  }

  @NonNull
  public static BaseBikeImeiInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseBikeImeiInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_bike_imei_no_dashboard through ViewDataBinding.inflateInternal. root and
    // attachToRoot behave as they do with LayoutInflater.
    return ViewDataBinding.<BaseBikeImeiInputBinding>inflateInternal(inflater, R.layout.fragment_bike_imei_no_dashboard, root,
        attachToRoot, component);
  }
}
