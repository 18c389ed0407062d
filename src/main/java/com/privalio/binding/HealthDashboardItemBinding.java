/*
 * Declares the views of a health dashboard item: two bar charts, title and subtitle text, and a
 * container, with title and callback variables set through abstract setters. The static inflate
 * methods build it from layout_item_health_dashboard through ViewDataBinding.inflateInternal and
 * cast the result to this type.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.dashboard.callbacks.CardClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.stella.stella.R;

public abstract class HealthDashboardItemBinding extends ViewDataBinding {
  @NonNull
  public final BarChart statisticDashboardItemBarChart;

  @NonNull
  public final AppCompatTextView dashboardTitle;

  @NonNull
  public final BarChart dummyChart;

  @NonNull
  public final LinearLayout healthContainer;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * Holds the CardClickListener for an implementation of setCallback. It is null until stored.
   */
  protected CardClickListener mCallback;

  protected String mTitle;

  /**
   * statisticDashboardItemBarChart and dummyChart share a type, so passing them in the wrong order compiles but
   * swaps the charts.
   */
  protected HealthDashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart statisticDashboardItemBarChart, AppCompatTextView dashboardTitle, BarChart dummyChart,
      LinearLayout healthContainer, AppCompatTextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statisticDashboardItemBarChart = statisticDashboardItemBarChart;
    this.dashboardTitle = dashboardTitle;
    this.dummyChart = dummyChart;
    this.healthContainer = healthContainer;
    this.subTitle = subTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCallback(@Nullable CardClickListener callback);

  @NonNull
  public static HealthDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this gives the same result as calling the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HealthDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The cast holds only while
    // the layout inflates to a binding of this type.
    return (HealthDashboardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_health_dashboard, root, attachToRoot, component);
  }
}
