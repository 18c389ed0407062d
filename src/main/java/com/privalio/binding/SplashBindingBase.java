/*
 * Holds the views of the splash layout fragment_loading as final fields and builds that layout
 * through static inflate methods. The constructor only stores the views it is given. With no
 * variables, the binding adds nothing after inflation beyond these references.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding base for the splash screen: the logos in an elevated frame, a progress bar and the
 * version text. It has no variables.
 */
public abstract class SplashBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView brandTextIcon;

  @NonNull
  public final AppCompatImageView kopplaIcon;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final FrameLayout elevatedView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView versionText;

  protected SplashBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView brandTextIcon,
      AppCompatImageView kopplaIcon,
      AppCompatImageView logo,
      FrameLayout elevatedView,
      ContentLoadingProgressBar progressBar,
      AppCompatTextView versionText) {
    // Fields are assigned in parameter order. Three arguments share the type AppCompatImageView,
    // so a caller that swaps two of them still compiles but puts the wrong image under each name;
    // keep this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandTextIcon = brandTextIcon;
    this.kopplaIcon = kopplaIcon;
    this.logo = logo;
    this.elevatedView = elevatedView;
    this.progressBar = progressBar;
    this.versionText = versionText;
  }

  @NonNull
  public static SplashBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for a newly inflated fragment_loading, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SplashBindingBase>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
  }
}
