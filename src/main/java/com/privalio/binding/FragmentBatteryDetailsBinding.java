/*
 * Abstract base for the battery details layout. It holds final references to the layout's views
 * and the @Bindable variables that a concrete binding reads when it binds. The static inflate
 * methods inflate fragment_battery_details through ViewDataBinding.inflateInternal and return the
 * concrete binding typed as this base class. Callers then pass values through the seven abstract
 * setters, and the subclass stores them. The constructor only records the views it is handed, so
 * the parameter order must match the subclass's call.
 */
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
 * ViewDataBinding supplies rebind scheduling, property notification and the root view.
 */
public abstract class FragmentBatteryDetailsBinding extends ViewDataBinding {
  @Bindable
  protected BatteryCallbacks viewModel;

  @Bindable
  protected CTCurrentBatteryStateModel batteryState;

  @Bindable
  protected Bike bike;

  /**
   * The serial number and the three label strings are plain text values, and the setters accept
   * null for each.
   */
  @Bindable
  protected String serialNumber;

  @Bindable
  protected String chargeLabel;

  @Bindable
  protected String rangeLabel;

  @Bindable
  protected String statusLabel;

  @NonNull
  public final AppCompatTextView serialNumberView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final ProgressBar dischargingProgress;

  @NonNull
  public final ProgressBar chargingProgress;

  @NonNull
  public final AppCompatTextView batteryPercentageView;

  @NonNull
  public final AppCompatTextView rangeLeftView;

  @NonNull
  public final ConstraintLayout chargeLayout;

  @NonNull
  public final CardView chargeCard;

  @NonNull
  public final AppCompatTextView chargeValueText;

  @NonNull
  public final AppCompatTextView chargeLabelView;

  @NonNull
  public final ConstraintLayout rangeLayout;

  @NonNull
  public final AppCompatTextView rangeValueText;

  @NonNull
  public final AppCompatTextView rangeLabelView;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusValueText;

  @NonNull
  public final AppCompatTextView statusLabelView;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * A BarChart from the MPAndroidChart library. Nothing in this class gives it data.
   */
  @NonNull
  public final BarChart statisticDetailsBarChart;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. Every other parameter is stored one-to-one in the field of the same name.
   */
  protected FragmentBatteryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView serialNumberView, ConstraintLayout contentLayout,
      CardView primaryCard, AppCompatTextView primaryText, CardView secondaryCard,
      FrameLayout chartContainer, CardView progressCard, ProgressBar dischargingProgress,
      ProgressBar chargingProgress, AppCompatTextView batteryPercentageView,
      AppCompatTextView rangeLeftView, ConstraintLayout chargeLayout, CardView chargeCard,
      AppCompatTextView chargeValueText, AppCompatTextView chargeLabelView,
      ConstraintLayout rangeLayout, AppCompatTextView rangeValueText,
      AppCompatTextView rangeLabelView, ConstraintLayout statusLayout,
      AppCompatTextView statusValueText, AppCompatTextView statusLabelView,
      ConstraintLayout graphLayout, ConstraintLayout footerLayout, BarChart statisticDetailsBarChart,
      AppCompatTextView footerText, AppCompatTextView footerLabel) {
    // The super call must come first; only then can the final view fields be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.serialNumberView = serialNumberView;
    this.contentLayout = contentLayout;
    this.primaryCard = primaryCard;
    this.primaryText = primaryText;
    this.secondaryCard = secondaryCard;
    this.chartContainer = chartContainer;
    this.progressCard = progressCard;
    this.dischargingProgress = dischargingProgress;
    this.chargingProgress = chargingProgress;
    this.batteryPercentageView = batteryPercentageView;
    this.rangeLeftView = rangeLeftView;
    this.chargeLayout = chargeLayout;
    this.chargeCard = chargeCard;
    this.chargeValueText = chargeValueText;
    this.chargeLabelView = chargeLabelView;
    this.rangeLayout = rangeLayout;
    this.rangeValueText = rangeValueText;
    this.rangeLabelView = rangeLabelView;
    this.statusLayout = statusLayout;
    this.statusValueText = statusValueText;
    this.statusLabelView = statusLabelView;
    this.graphLayout = graphLayout;
    this.footerLayout = footerLayout;
    this.statisticDetailsBarChart = statisticDetailsBarChart;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
  }

  /**
   * Each setter is implemented by the concrete binding. This class only declares them, so callers
   * can work with the base type alone.
   */
  public abstract void setViewModel(@Nullable BatteryCallbacks viewModel);

  public abstract void setBatteryState(@Nullable CTCurrentBatteryStateModel batteryState);

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setSerialNumber(@Nullable String serialNumber);

  public abstract void setChargeLabel(@Nullable String chargeLabel);

  public abstract void setRangeLabel(@Nullable String rangeLabel);

  public abstract void setStatusLabel(@Nullable String statusLabel);

  /**
   * Uses the app-wide default DataBindingComponent. root and attachToRoot keep their
   * LayoutInflater meaning.
   */
  @NonNull
  public static FragmentBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the overload above delegates to it with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding DataBindingUtil builds, and the result is
    // returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_details, root, attachToRoot, component);
  }
}
