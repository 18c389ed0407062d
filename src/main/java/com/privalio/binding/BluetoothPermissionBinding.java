/*
 * Holds the views of fragment_bluetooth_permission and three variables: a button text, a body text
 * and a BikeOptionsView listener. header and toolbar are the bindings of included layouts, and the
 * other fields are the widgets themselves. inflate builds the binding from the layout. A subclass
 * implements the setters, storing into the m-prefixed fields, and of those only the button text
 * can be read back through getButtonText.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.BikeOptionsView;
import com.stella.stella.R;

/**
 * Binding base for the Bluetooth permission step: the header include, the animation or the
 * permission illustration, the body text and the action and back buttons.
 */
public abstract class BluetoothPermissionBinding extends ViewDataBinding {
  @NonNull
  public final HeaderInfoBinding header;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout permissionView;

  @NonNull
  public final AppCompatTextView bodyTextView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final DualButtonBinding toolbar;

  /**
   * These are null until their setters run. The listener is typed as BikeOptionsView, so anything
   * passed to setListener must implement it.
   */
  @Nullable
  protected String mButtonText;

  @Nullable
  protected String mBodyText;

  @Nullable
  protected BikeOptionsView mListener;

  /**
   * The seven view arguments are stored one to one. actionButton and backButton share a type, so
   * swapping them in the call would go unnoticed by the compiler.
   */
  protected BluetoothPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderInfoBinding header, LottieAnimationView animationView, ConstraintLayout permissionView,
      AppCompatTextView bodyTextView, AppCompatButton actionButton, AppCompatButton backButton,
      DualButtonBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.animationView = animationView;
    this.permissionView = permissionView;
    this.bodyTextView = bodyTextView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.toolbar = toolbar;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setBodyText(@Nullable String bodyText);

  public abstract void setListener(@Nullable BikeOptionsView listener);

  /**
   * Uses DataBindingUtil's default component and defers to the overload below.
   */
  @NonNull
  public static BluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_bluetooth_permission into root, or only against its layout parameters when
    // attachToRoot is false, and returns the binding cast to this type.
    return ViewDataBinding.<BluetoothPermissionBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_permission, root,
        attachToRoot, component);
  }
}
