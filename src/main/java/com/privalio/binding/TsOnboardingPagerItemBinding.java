/*
 * Binds the layout_item_ts_onboarding_pager layout, exposing a title, an image and a description
 * view. It declares no bindable variables and no setters, so the views are reached only through
 * its three final fields. inflate resolves the layout through ViewDataBinding.inflateInternal and
 * casts the result.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class TsOnboardingPagerItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Stores the three views as given; with no bindable fields there is nothing else to set up.
   */
  protected TsOnboardingPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView imageView,
      AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static TsOnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TsOnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated item view is added to root;
    // otherwise it is returned unattached. The cast throws ClassCastException if the layout yields
    // a different binding.
    return (TsOnboardingPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_ts_onboarding_pager, root, attachToRoot, component);
  }
}
