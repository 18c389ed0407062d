/*
 * Declares the views and variables a settings row binding exposes, and leaves storing and applying
 * the variables to a concrete subclass. The constructor takes the four views already found in the
 * inflated layout and keeps them in final fields. The static inflate methods build the binding
 * from layout_item_settings_row.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.settings.view.SettingsUpdateListener;
import com.stella.stella.R;

/**
 * Binding base for a settings row: an icon, a label and an arrow inside a clickable row. checked
 * colours the label, enabled shows the arrow.
 */
public abstract class LayoutItemSettingsRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView optionItemLogo;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final RelativeLayout rowLayout;

  /**
   * This field and mEnabled are false, and mSettingsRow is null, until a value is supplied through
   * the abstract setters below.
   */
  protected boolean mChecked;

  protected boolean mEnabled;

  @Nullable
  protected SettingsUpdateListener mSettingsRow;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the four views
   * arrive already cast by the caller.
   */
  protected LayoutItemSettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView optionItemLogo,
      AppCompatTextView labelText,
      AppCompatImageView arrowIcon,
      RelativeLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionItemLogo = optionItemLogo;
    this.labelText = labelText;
    this.arrowIcon = arrowIcon;
    this.rowLayout = rowLayout;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSettingsRow(@Nullable SettingsUpdateListener settingsRow);

  /**
   * Passes DataBindingUtil's default component, which is null unless one has been set.
   */
  @NonNull
  public static LayoutItemSettingsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSettingsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout, attaching it to root only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<LayoutItemSettingsRowBinding>inflateInternal(inflater, R.layout.layout_item_settings_row, root, attachToRoot, component);
  }
}
