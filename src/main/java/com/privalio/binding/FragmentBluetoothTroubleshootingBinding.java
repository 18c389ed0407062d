/*
 * Ties the Bluetooth troubleshooting layout to its views and to one bindable BikeCloseView value.
 * The views are a HeaderBarBinding header, a DualButtonBinding footer, status and title text, a
 * retry button and a scroll view. inflate builds an instance from
 * fragment_bluetooth_troubleshooting. The subclass implements setBluetoothStatus to store the
 * value and update the views; nothing here reads it back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.BikeCloseView;
import com.stella.stella.R;

public abstract class FragmentBluetoothTroubleshootingBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBarBinding headerSection;

  @NonNull
  public final DualButtonBinding footerSection;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The bound value is an object of the view type BikeCloseView. It is null until
   * setBluetoothStatus stores one.
   */
  @Bindable
  protected BikeCloseView bluetoothStatus;

  protected FragmentBluetoothTroubleshootingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBarBinding headerSection, DualButtonBinding footerSection,
      AppCompatTextView statusText, ScrollView contentScroll, AppCompatButton retryButton,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.statusText = statusText;
    this.contentScroll = contentScroll;
    this.retryButton = retryButton;
    this.titleText = titleText;
  }

  public abstract void setBluetoothStatus(@Nullable BikeCloseView bluetoothStatus);

  @NonNull
  public static FragmentBluetoothTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers pass only the inflater, the parent and
    // the attach flag.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for fragment_bluetooth_troubleshooting. root is nullable;
   * when it is null nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  @Deprecated
  public static FragmentBluetoothTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBluetoothTroubleshootingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_troubleshooting, root, attachToRoot, component)
        ;
  }
}
