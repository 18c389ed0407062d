/*
 * Holds the views of layout_statistic_details_info and three values, value, label and unit, that a
 * concrete subclass writes through its setters. All three are strings, so a number is formatted
 * before it is passed in. For example, a value of 12.5 arrives as the string "12.5", with its unit
 * passed separately.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding base for a statistic card showing a value with its unit and a label.
 */
public abstract class BaseStatCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final LinearLayoutCompat statHolderLinear;

  @NonNull
  public final AppCompatTextView unitView;

  @NonNull
  public final CardView titleView;

  @NonNull
  public final AppCompatTextView labelView;

  /**
   * All three start null until their setters store a value.
   */
  @Nullable
  protected String mValue;

  @Nullable
  protected String mLabel;

  @Nullable
  protected String mUnit;

  protected BaseStatCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView valueView, LinearLayoutCompat statHolderLinear, AppCompatTextView unitView,
      CardView titleView, AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = valueView;
    this.statHolderLinear = statHolderLinear;
    this.unitView = unitView;
    this.titleView = titleView;
    this.labelView = labelView;
  }

  public abstract void setValue(@Nullable String value);

  public abstract void setLabel(@Nullable String label);

  public abstract void setUnit(@Nullable String unit);

  @NonNull
  public static BaseStatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseStatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_statistic_details_info through ViewDataBinding.inflateInternal. root and
    // attachToRoot work as they do with LayoutInflater.
    return ViewDataBinding.<BaseStatCardBinding>inflateInternal(inflater, R.layout.layout_statistic_details_info, root,
        attachToRoot, component);
  }
}
