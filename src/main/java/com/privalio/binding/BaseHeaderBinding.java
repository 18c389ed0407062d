/*
 * Binds layout_item_ride_header, which exposes a single text view and no bindable variables, so
 * callers set the text on titleTextView directly.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding base for a ride list section header with a single title text.
 */
public abstract class BaseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  protected BaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_item_ride_header. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BaseHeaderBinding>inflateInternal(inflater, R.layout.layout_item_ride_header, root,
        attachToRoot, component);
  }
}
