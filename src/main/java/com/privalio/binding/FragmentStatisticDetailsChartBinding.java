/*
 * Declares the view fields and variable fields of the statistic details chart layout and leaves
 * the setters to a concrete binding. The concrete binding maps the layout and hands its views to
 * the constructor. Its setters write the protected m-fields, and its binding pass reads them back.
 * Callers inflate through the static methods, which return whatever binding the data-binding
 * mapper creates for this layout, and then feed texts, flags and chartState through the setters.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.privalio.dashboard.callbacks.DashboardCallback;
import com.stella.stella.R;

/**
 * Binding base for a statistic details chart: the bar chart with its dummy twin, the range
 * selector and the title, footer and axis texts.
 */
public abstract class FragmentStatisticDetailsChartBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set only by the constructor, in the order the concrete
   * binding passes them.
   */
  @NonNull
  public final RadioGroup intervalRadioGroup;

  @NonNull
  public final BarChart statisticDetailsBarChart;

  @NonNull
  public final BarChart dummyChart;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView yearLabelText;

  @NonNull
  public final AppCompatTextView xAxisLabelText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView emptyMessageText;

  @NonNull
  public final AppCompatTextView errorMessageText;

  @NonNull
  public final AppCompatTextView selectedTabText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * The variable fields are protected so the subclass setters can write them and its binding pass
   * can read them. Until a setter runs, the String and callback fields stay null and the booleans
   * stay false.
   */
  @Nullable
  protected String mTitle;

  @Nullable
  protected String mSubtitle;

  @Nullable
  protected String mYearLabel;

  @Nullable
  protected String mXAxisLabel;

  @Nullable
  protected String mFooter;

  @Nullable
  protected String mEmptyMessage;

  @Nullable
  protected String mErrorMessage;

  @Nullable
  protected String mSelectedTab;

  @Nullable
  protected String mSelectedRange;

  protected boolean mLoading;

  protected boolean mShowBars;

  protected boolean mShowLines;

  protected boolean mShowChart;

  @Nullable
  protected DashboardCallback mChartState;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * binding passes 0.
   */
  protected FragmentStatisticDetailsChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup intervalRadioGroup, BarChart statisticDetailsBarChart,
      BarChart dummyChart, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView yearLabelText, AppCompatTextView xAxisLabelText,
      AppCompatTextView footerText, AppCompatTextView emptyMessageText,
      AppCompatTextView errorMessageText, AppCompatTextView selectedTabText,
      ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intervalRadioGroup = intervalRadioGroup;
    this.statisticDetailsBarChart = statisticDetailsBarChart;
    this.dummyChart = dummyChart;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.yearLabelText = yearLabelText;
    this.xAxisLabelText = xAxisLabelText;
    this.footerText = footerText;
    this.emptyMessageText = emptyMessageText;
    this.errorMessageText = errorMessageText;
    this.selectedTabText = selectedTabText;
    this.progressBar = progressBar;
  }

  /**
   * Each setter is abstract. The concrete binding stores the value, marks its dirty bit and
   * requests a rebind, so the views change on the next binding pass rather than at once.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setYearLabel(@Nullable String yearLabel);

  public abstract void setXAxisLabel(@Nullable String xAxisLabel);

  public abstract void setFooter(@Nullable String footer);

  public abstract void setEmptyMessage(@Nullable String emptyMessage);

  public abstract void setErrorMessage(@Nullable String errorMessage);

  public abstract void setSelectedTab(@Nullable String selectedTab);

  public abstract void setSelectedRange(@Nullable String selectedRange);

  public abstract void setLoading(boolean loading);

  public abstract void setShowBars(boolean showBars);

  public abstract void setShowLines(boolean showLines);

  public abstract void setShowChart(boolean showChart);

  public abstract void setChartState(@Nullable DashboardCallback chartState);

  /**
   * Reads the stored flag directly, so it reflects the last setShowChart call even before a
   * binding pass has updated the chart view.
   */
  public boolean isShowChart() {
    return mShowChart;
  }

  /**
   * Uses the default DataBindingComponent that was registered through DataBindingUtil, if there is
   * one.
   */
  @NonNull
  public static FragmentStatisticDetailsChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_statistic_details_chart. When attachToRoot is true it adds
   * the view to root; otherwise it only uses root for layout parameters. It returns the binding
   * that the data-binding mapper creates for this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentStatisticDetailsChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticDetailsChartBinding>inflateInternal(inflater, R.layout.fragment_statistic_details_chart, root,
        attachToRoot, component);
  }
}
