/*
 * Holds the views of fragment_bluetooth_searching_error and four layout variables: three texts and
 * a BikeSubmitView. toolbar and header are bindings of the included DualButtonBinding and
 * HeaderInfoBinding layouts, whose own views are reached through them. A subclass implements the
 * abstract setters, which store the variables. Of those variables, only buttonText can be read
 * back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.BikeSubmitView;
import com.stella.stella.R;

/**
 * Binding base for the Bluetooth search error screen: the header and button includes, the
 * animation and the secondary button.
 */
public abstract class BluetoothOnboardingBindingBase extends ViewDataBinding {
  @NonNull
  public final DualButtonBinding toolbar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final HeaderInfoBinding header;

  @NonNull
  public final AppCompatButton backButton;

  /**
   * Each of these is null until its setter runs. The setter for submitView is named
   * setSubmitListener, not after the field.
   */
  @Nullable
  protected String secondaryButtonText;

  @Nullable
  protected String buttonText;

  @Nullable
  protected String bodyText;

  @Nullable
  protected BikeSubmitView submitView;

  /**
   * The five view arguments are stored as received, in the final fields of the same names.
   */
  protected BluetoothOnboardingBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, DualButtonBinding toolbar, LottieAnimationView animationView,
      AppCompatButton secondaryButton, HeaderInfoBinding header, AppCompatButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.animationView = animationView;
    this.secondaryButton = secondaryButton;
    this.header = header;
    this.backButton = backButton;
  }

  public abstract void setSecondaryButtonText(@Nullable String secondaryButtonText);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setBodyText(@Nullable String bodyText);

  public abstract void setSubmitListener(@Nullable BikeSubmitView submitView);

  /**
   * The label of the toolbar's first button, by which the screen routes its click.
   */
  @Nullable
  public String getButtonText() {
    return buttonText;
  }

  /**
   * Uses DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static BluetoothOnboardingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothOnboardingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_bluetooth_searching_error and returns the binding cast to this type. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<BluetoothOnboardingBindingBase>inflateInternal(inflater, R.layout.fragment_bluetooth_searching_error, root,
        attachToRoot, component);
  }
}
