/*
 * Exposes the root layout and header text of the settings header item and inflates that item
 * layout into a typed binding. The three-argument inflate delegates to the four-argument one with
 * the default component, and that one passes the layout resource to inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class SettingsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView headerText;

  protected SettingsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerText = headerText;
  }

  @NonNull
  public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal builds the view tree from the layout and returns its binding, attaching it
    // to root only when attachToRoot is true.
    return ViewDataBinding.<SettingsHeaderBinding>inflateInternal(inflater, R.layout.layout_item_settings_header, root, attachToRoot, component);
  }
}
