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
  public final DualButtonBinding footer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final HeaderInfoBinding headerInfo;

  @Nullable
  protected String secondaryButtonText;

  @Nullable
  protected String description;

  @Nullable
  protected String title;

  @Nullable
  protected BikeSubmitView submitView;

  protected BluetoothOnboardingBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, DualButtonBinding footer, LottieAnimationView animationView,
      AppCompatButton secondaryButton, HeaderInfoBinding headerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.animationView = animationView;
    this.secondaryButton = secondaryButton;
    this.headerInfo = headerInfo;
  }

  public abstract void setSecondaryButtonText(@Nullable String secondaryButtonText);

  public abstract void setDescription(@Nullable String description);

  public abstract void setTitle(@Nullable String title);

  public abstract void setActions(@Nullable BikeSubmitView submitView);

  @NonNull
  public static BluetoothOnboardingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothOnboardingBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BluetoothOnboardingBindingBase>inflateInternal(inflater, R.layout.fragment_bluetooth_searching_error, root,
        attachToRoot, component);
  }
}
