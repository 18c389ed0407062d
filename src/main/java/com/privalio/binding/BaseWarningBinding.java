/*
 * Holds the three views of layout_warning_ride and declares no bindable variables, so the icon and
 * text are set directly on warningImage and warningTextView. inflate creates the row's views and
 * binding together.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding base for a ride warning row with an icon and a text.
 */
public abstract class BaseWarningBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView warningImage;

  @NonNull
  public final AppCompatTextView warningTextView;

  protected BaseWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView warningImage,
      AppCompatTextView warningTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once in a final field, so these references never change after
    // construction.
    this.rootLayout = rootLayout;
    this.warningImage = warningImage;
    this.warningTextView = warningTextView;
  }

  @NonNull
  public static BaseWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_warning_ride through ViewDataBinding.inflateInternal, with root and
    // attachToRoot behaving as in LayoutInflater.
    return ViewDataBinding.<BaseWarningBinding>inflateInternal(inflater, R.layout.layout_warning_ride, root,
        attachToRoot, component);
  }
}
