package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.bike.contract.BatteryCallbacks;
import com.github.mikephil.charting.charts.BarChart;
import com.stella.stella.R;

/**
 * Base for the battery details screen. It holds the view references and seven bindable variables,
 * and subclasses implement the setters.
 */
public abstract class FragmentBatteryDetailsBinding extends ViewDataBinding {
  /**
   * Change these through their setters. A direct field assignment schedules no rebind and notifies
   * no observer by itself.
   */
  @Bindable
  protected BatteryCallbacks mViewModel;

  @Bindable
  protected CTCurrentBatteryStateModel mBatteryState;

  @Bindable
  protected Bike mBike;

  @Bindable
  protected String mSerialNumber;

  @Bindable
  protected String mChargeLabel;

  @Bindable
  protected String mRangeLabel;

  @Bindable
  protected String mStatusLabel;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSecondary;

  @NonNull
  public final AppCompatTextView batteryLevelText;

  @NonNull
  public final AppCompatTextView batteryPercentText;

  @NonNull
  public final ConstraintLayout chargeLayout;

  @NonNull
  public final CardView chargeCard;

  @NonNull
  public final AppCompatTextView chargeValueText;

  @NonNull
  public final AppCompatTextView chargeUnitText;

  @NonNull
  public final ConstraintLayout rangeLayout;

  @NonNull
  public final AppCompatTextView rangeValueText;

  @NonNull
  public final AppCompatTextView rangeUnitText;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusValueText;

  @NonNull
  public final AppCompatTextView statusUnitText;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * Many parameters share a type, such as AppCompatTextView, ConstraintLayout and CardView.
   * Swapping two of the same type compiles but binds the wrong view.
   */
  protected FragmentBatteryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerText, ConstraintLayout contentLayout,
      CardView primaryCard, AppCompatTextView primaryText, CardView secondaryCard,
      FrameLayout loadingFrame, CardView progressCard, ProgressBar progressBar,
      ProgressBar progressBarSecondary, AppCompatTextView batteryLevelText,
      AppCompatTextView batteryPercentText, ConstraintLayout chargeLayout, CardView chargeCard,
      AppCompatTextView chargeValueText, AppCompatTextView chargeUnitText,
      ConstraintLayout rangeLayout, AppCompatTextView rangeValueText,
      AppCompatTextView rangeUnitText, ConstraintLayout statusLayout,
      AppCompatTextView statusValueText, AppCompatTextView statusUnitText,
      ConstraintLayout graphLayout, ConstraintLayout footerLayout, BarChart barChart,
      AppCompatTextView footerText, AppCompatTextView footerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.primaryCard = primaryCard;
    this.primaryText = primaryText;
    this.secondaryCard = secondaryCard;
    this.loadingFrame = loadingFrame;
    this.progressCard = progressCard;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.batteryLevelText = batteryLevelText;
    this.batteryPercentText = batteryPercentText;
    this.chargeLayout = chargeLayout;
    this.chargeCard = chargeCard;
    this.chargeValueText = chargeValueText;
    this.chargeUnitText = chargeUnitText;
    this.rangeLayout = rangeLayout;
    this.rangeValueText = rangeValueText;
    this.rangeUnitText = rangeUnitText;
    this.statusLayout = statusLayout;
    this.statusValueText = statusValueText;
    this.statusUnitText = statusUnitText;
    this.graphLayout = graphLayout;
    this.footerLayout = footerLayout;
    this.barChart = barChart;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
  }

  /**
   * Every object setter accepts null, so subclasses must bind a null model, bike or label without
   * failing.
   */
  public abstract void setViewModel(@Nullable BatteryCallbacks viewModel);

  public abstract void setBatteryState(@Nullable CTCurrentBatteryStateModel batteryState);

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setSerialNumber(@Nullable String serialNumber);

  public abstract void setChargeLabel(@Nullable String chargeLabel);

  public abstract void setRangeLabel(@Nullable String rangeLabel);

  public abstract void setStatusLabel(@Nullable String statusLabel);

  /**
   * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot has effect only
   * when root is non-null.
   */
  @NonNull
  public static FragmentBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to fragment_battery_details, so the returned binding only fits that
    // layout. The component is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_details, root, attachToRoot, component);
  }
}
