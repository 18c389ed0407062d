/*
 * Binds the fragment_bluetooth_search_success layout, storing twelve view references and three
 * bindable values: a BikeDetailView view model and title and subtitle strings. One of the twelve
 * references is the nested DualButtonBinding toolbar. Callers create the binding through inflate,
 * which hands the layout id to ViewDataBinding.inflateInternal and casts the result. The view
 * model and strings are set through abstract setters that a subclass implements.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.BikeDetailView;
import com.stella.stella.R;

public abstract class BluetoothSearchSuccessBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final View divider;

  /**
   * toolbar is a nested binding, not a View, so the toolbar's views are reached through its own
   * fields.
   */
  @NonNull
  public final DualButtonBinding toolbar;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView helperText;

  @Bindable
  protected BikeDetailView mViewModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * Takes the views in order from titleText through helperText and assigns each one to the field
   * of the same name. The local field count goes unchanged to ViewDataBinding.
   */
  protected BluetoothSearchSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, CardView cardView,
      AppCompatTextView headerText, View divider, DualButtonBinding toolbar,
      AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatButton cancelButton,
      View spacer, AppCompatTextView statusText, AppCompatTextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.headerText = headerText;
    this.divider = divider;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.cancelButton = cancelButton;
    this.spacer = spacer;
    this.statusText = statusText;
    this.helperText = helperText;
  }

  public abstract void setViewModel(@Nullable BikeDetailView viewModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * Delegates to the deprecated four-argument overload, passing the component from DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static BluetoothSearchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothSearchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if this layout id yields a BluetoothSearchSuccessBinding subclass;
    // otherwise it throws ClassCastException. When attachToRoot is true and root is non-null, the
    // inflated view is added to root. With a null root nothing is attached.
    return (BluetoothSearchSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_search_success, root, attachToRoot, component);
  }
}
