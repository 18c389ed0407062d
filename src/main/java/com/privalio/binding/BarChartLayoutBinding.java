/*
 * Holds typed references to the views of a bar chart layout: a frame container, a divider, an
 * empty-state text, the chart, and the title and subtitle texts. It declares no binding variables
 * and no inflate method, and the class is abstract, so instances come only from a subclass.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BarChartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart barChart;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;
  protected BarChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider, TextView emptyText, com.github.mikephil.charting.charts.BarChart barChart,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView subtitleText) {
    // The base class receives the root view and the number of local fields it observes. Every view
    // field is final, so each reference is fixed once assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.emptyText = emptyText;
    this.barChart = barChart;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
