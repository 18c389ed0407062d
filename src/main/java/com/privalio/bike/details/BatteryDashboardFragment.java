/*
 * Fragment that shows a bike's current battery state and a bar chart of past battery percentages.
 * onCreate builds the presenter, and onViewCreated attaches this fragment as its BatteryCallbacks
 * before asking it for statistics. The callback methods write into the data binding and do nothing
 * while the binding is null. showBatteryDetails stores the statistics list, which both
 * createBatteryDataSet and configureChart read while setupChart rebuilds the chart. Durations
 * arrive in seconds and are turned into hour and minute text by a chain of small integer helpers.
 */
package com.privalio.bike.details;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.privalio.base.BaseFragment;
import com.privalio.bike.contract.BatteryCallbacks;
import com.privalio.bike.presenter2.BatteryStatsPresenter;
import com.privalio.binding.FragmentBatteryDetailsBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTBatteryStatisticsModel;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.AnimationHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public final class BatteryDashboardFragment extends BaseFragment<Object> implements BatteryCallbacks {
  /**
   * Holder for the newInstance factory, built through the constructor that takes a marker
   * argument.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Stored by showBike even when there is no binding yet.
   */
  private Bike bike;
  private BatteryStatsPresenter presenter;
  private AnimationHelper viewHelper;
  private FragmentBatteryDetailsBinding binding;
  /**
   * Measured height of the chart container, refreshed on every global layout pass registered in
   * onViewCreated.
   */
  private int chartHeight;
  /**
   * Set to true while setupChart runs, and set back to false by showBatteryDetails once setup
   * returns.
   */
  private boolean updating;
  /**
   * Last list passed to showBatteryDetails; it stays null until then, and with null the chart gets
   * an empty data set.
   */
  private List<CTBatteryStatisticsModel> batteryDetails;

  /**
   * Builds one bar per statistic at x equal to its list position, with a null percentage drawn as
   * 0; for percentages [15, null, 80] the bars are (0, 15), (1, 0) and (2, 80), and the first two
   * are red.
   */
  private BarDataSet createBatteryDataSet() {
    List<CTBatteryStatisticsModel> batteryDetailsList = this.batteryDetails;
    List<Float> batteryValues = null;
    if (batteryDetailsList != null) {
      // The initial capacity matches the list size, because a List is a Collection.
      List<Float> mappedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(batteryDetailsList, 10));

      for (CTBatteryStatisticsModel item : batteryDetailsList) {
        Integer batteryPercentage = item.getBatteryPercentage();
        mappedValues.add(batteryPercentage != null ? (float) batteryPercentage.intValue() : 0.0F);
      }

      batteryValues = mappedValues;
    }

    List<BarEntry> entries = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    if (batteryValues != null) {
      int index = 0;

      // The index advances together with the iterator, so each bar's x value equals the position
      // of its statistic.
      for (Iterator<Float> iterator = batteryValues.iterator();
          iterator.hasNext();
          ++index
      ) {
        float value = iterator.next();
        entries.add(new BarEntry((float) index, value));
        colors.add(
            Integer.valueOf(
                ContextCompat.getColor(
                    this.requireContext(),
                    value <= 20.0F ? R.color.battery_red : R.color.battery_green
                )
            )
        );
      }
    }

    // The label stays empty because configureChart disables the legend.
    BarDataSet dataSet = new BarDataSet(
        entries,
        ""
    );
    dataSet.setColors(colors);
    dataSet.setDrawValues(false);
    // A transparent highlight and value text mean a selected bar and its number never show.
    dataSet.setHighLightColor(ContextCompat.getColor(this.requireContext(), android.R.color.transparent));
    dataSet.setValueTextColor(ContextCompat.getColor(this.requireContext(), android.R.color.transparent));
    return dataSet;
  }

  /**
   * Turns a future full-charge time into hours and minutes from now; a target 90 minutes away
   * gives 5,400,000 ms, then 90 whole minutes, then 1 h and 30 m in the charging_time_left
   * pattern. A time already past gives negative parts.
   */
  private String formatChargingTimeLeft(Date timeLeft) {
    Date currentTime = new Date();
    // The difference is narrowed to int, so the helpers below work on a 32-bit millisecond count.
    int diffMs = (int) (timeLeft.getTime() - currentTime.getTime());
    int hours = getHours(diffMs);
    int minutes = getMinutesPart(diffMs);
    String format = this.getString(R.string.charging_time_left);
    Object[] args = new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)};
    String result = String.format(format, Arrays.copyOf(args, args.length));
    return result;
  }

  /**
   * A timestamp from the current local day shows only its time, wrapped in the today string; any
   * other day shows its date, wrapped in the not-today string.
   */
  private String formatLastUpdate(Date lastUpdate) {
    AppHelper appHelper = AppHelper.INSTANCE;
    Context context = this.requireContext();
    String lastUpdatedDateText = appHelper.formatDate(context, R.string.date_pattern_dashboard, lastUpdate);
    context = this.requireContext();
    String lastUpdatedTimeText = appHelper.formatDate(context, R.string.date_pattern_start_end_time, lastUpdate);
    LocalDate lastUpdatedDate = (new DateTime(lastUpdate)).toLocalDate();
    LocalDateTime today = DateTime.now().toLocalDateTime();
    // plusDays(1) crosses year ends, so 31 December counts as the day before 1 January of the next
    // year.
    boolean isYesteday = lastUpdatedDate.plusDays(1).getDayOfYear() == today.getDayOfYear() &&
        lastUpdatedDate.plusDays(1).getYear() == today.getYear();
    // The day of year and the year must both match, so the same calendar day in an earlier year is
    // not treated as today.
    boolean isToday = lastUpdatedDate.getDayOfYear() == today.getDayOfYear() &&
        lastUpdatedDate.getYear() == today.getYear();
    String dateTime;
    if (isToday) {
      String format = this
          .getString(R.string.bike_dashboard_battery_date_today);
      Object[] args = new Object[]{lastUpdatedTimeText};
      dateTime = String.format(format, Arrays.copyOf(args, args.length));
    } else if (isYesteday) {
      String format = this
          .getString(R.string.bike_dashboard_battery_date_not_today);
      Object[] args = new Object[]{lastUpdatedDateText};
      dateTime = String.format(format, Arrays.copyOf(args, args.length));
    } else {
      String format = this
          .getString(R.string.bike_dashboard_battery_date_not_today);
      Object[] args = new Object[]{lastUpdatedDateText};
      dateTime = String.format(format, Arrays.copyOf(args, args.length));
    }

    return dateTime;
  }

  /**
   * Called from the global layout listener, so the value is set only once the container has been
   * measured.
   */
  private void updateChartHeight(FragmentBatteryDetailsBinding detailsBinding) {
    this.chartHeight = detailsBinding.chartContainer.getMeasuredHeight();
  }

  /**
   * Rebuilds the chart from batteryDetails, using 0 to 100 on both axes. Bars plot against the
   * left axis by default, so its hidden range must match the labelled right axis to keep bar
   * heights in line with the labels.
   */
  private void setupChart(final BarChart chart) {
    this.updating = true;
    this.resetChart(chart);
    BarDataSet batteryDataSet = this.createBatteryDataSet();
    if (this.binding != null) {
      BarData barData = new BarData();
      barData.setBarWidth(0.5F);
      barData.setValueTextColor(0);
      barData.addDataSet(batteryDataSet);
      // Clearing the data first drops the old data set before the new BarData is attached.
      chart.setData(null);
      chart.setData(barData);
      // Both notifications make the chart recompute its bounds from the new entries before it is
      // drawn.
      barData.notifyDataChanged();
      chart.notifyDataSetChanged();
      YAxis rightAxis = chart.getAxisRight();
      rightAxis.setEnabled(true);
      rightAxis.setAxisMaximum(100.0F);
      rightAxis.setAxisMinimum(0.0F);
      // Forcing five labels over 0 to 100 places them at 0, 25, 50, 75 and 100, and
      // PercentFormatter then blanks 25 and 75.
      rightAxis.setLabelCount(5, true);
      rightAxis.setGridColor(ContextCompat.getColor(this.requireContext(), R.color.batteryChartLines));
      rightAxis.setValueFormatter(new PercentFormatter());
      rightAxis.setDrawAxisLine(false);
      YAxis leftAxis = chart.getAxisLeft();
      leftAxis.setEnabled(true);
      leftAxis.setDrawLabels(false);
      leftAxis.setDrawGridLines(false);
      leftAxis.setDrawAxisLine(false);
      leftAxis.setAxisMinimum(0.0F);
      leftAxis.setAxisMaximum(100.0F);
      // Styling is applied after the data is set, and invalidate then redraws with both.
      this.configureChart(chart);
      chart.invalidate();
    }
  }

  /**
   * The helper and presenter are created once for each fragment instance; the view callbacks later
   * attach and detach the presenter.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.viewHelper = new AnimationHelper();
    this.presenter = new BatteryStatsPresenter();
  }

  /**
   * Inflates the binding, logs the screen view, applies the level setting to the title, and
   * returns the root, or null if no binding exists.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.binding = FragmentBatteryDetailsBinding.inflate(inflater, container, false);
    Analytics.INSTANCE.logScreenView("batteryDashboard");
    FragmentBatteryDetailsBinding detailsBinding = this.binding;
    if (detailsBinding != null) {
      View root = detailsBinding.getRoot();
      if (root != null) {
        // Mask 56 leaves the last three arguments at their default values
        LevelUtil.Companion.setLevel(root, this.requireActivity(), R.id.titleText, null, false, null);
      }
    }

    this.checkTroubleshooting();
    detailsBinding = this.binding;
    return detailsBinding != null ? detailsBinding.getRoot() : null;
  }

  /**
   * Detaching lets the presenter drop this fragment when its view goes away.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    BatteryStatsPresenter statsPresenter = this.presenter;
    if (statsPresenter != null) {
      statsPresenter.detachView();
    }

  }

  /**
   * Wires the binding to this fragment and then starts loading; attach runs before fetchStatistics
   * so that results have callbacks to reach.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentBatteryDetailsBinding detailsBinding = this.binding;
    if (detailsBinding != null) {
      // Layout expressions in the binding read from this fragment as their view model.
      detailsBinding.setViewModel(this);
      // The listener is not removed, so chartHeight is updated after each layout pass.
      detailsBinding.getRoot().getViewTreeObserver()
          .addOnGlobalLayoutListener(() -> updateChartHeight(detailsBinding));
    }

    BatteryStatsPresenter statsPresenter = this.presenter;
    if (statsPresenter != null) {
      statsPresenter.attach(this);
    }

    statsPresenter = this.presenter;
    if (statsPresenter != null) {
      statsPresenter.fetchStatistics(false);
    }
  }

  /**
   * fitScreen resets any zoom and viewport, and clear removes the old data before a rebuild.
   */
  private void resetChart(BarChart chart) {
    chart.fitScreen();
    chart.clear();
    chart.invalidate();
  }

  /**
   * Makes the chart static, with no touch, zoom, drag, legend or description, and fits the bars to
   * the x range.
   */
  private void configureChart(final BarChart chart) {
    chart.setDrawValueAboveBar(false);
    chart.setDrawBarShadow(false);
    chart.getLegend().setEnabled(false);
    chart.setTouchEnabled(false);
    chart.setHighlightPerTapEnabled(false);
    chart.setPinchZoom(false);
    chart.setDoubleTapToZoomEnabled(false);
    chart.getDescription().setEnabled(false);
    chart.setDrawGridBackground(false);
    chart.setAutoScaleMinMaxEnabled(false);
    chart.setDragEnabled(false);
    chart.setFitBars(true);
    List<Integer> batteryDatesList = new ArrayList<>();
    List<CTBatteryStatisticsModel> details = this.batteryDetails;
    if (details != null) {
      Iterator<CTBatteryStatisticsModel> iterator = details.iterator();

      while (iterator.hasNext()) {
        CTBatteryStatisticsModel batteryDetail = iterator.next();
        Integer percentage = batteryDetail.getBatteryPercentage();
        if (percentage != null) {
          Integer date = Integer.valueOf(percentage.intValue());
          batteryDatesList.add(date);
        }
      }

      // The listener is registered only when statistics exist; it takes a selected bar's bounds
      // and returns the pooled position point to its pool.
      chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
          if (e != null) {
            RectF bounds = new RectF();
            chart.getBarBounds((BarEntry) e, bounds);
            MPPointF.recycleInstance(chart.getPosition(e, YAxis.AxisDependency.LEFT));
          }
        }

        @Override
        public void onNothingSelected() {}
      });
    }

  }

  /**
   * The time is in seconds; 5400 shows as "1h 30m" in the range label.
   */
  @Override
  public void updateRange(int time) {
    FragmentBatteryDetailsBinding detailsBinding = this.binding;
    if (detailsBinding == null) {
      return;
    }

    detailsBinding.setRangeLabel(this.formatDurationMs(time));
  }

  /**
   * Integer division truncates twice, first to whole seconds and then to whole minutes, so 119,999
   * ms gives 1 minute.
   */
  private int getTotalMinutes(int timeMs) {
    return this.toSeconds(timeMs) / 60;
  }

  private int toSeconds(int timeMs) {
    return timeMs / 1000;
  }

  /**
   * 5,400,000 ms is 90 total minutes, which gives 1 hour here and 30 from getMinutesPart.
   */
  private int getHours(int timeMs) {
    return this.getTotalMinutes(timeMs) / 60;
  }

  private int getMinutesPart(int timeMs) {
    return this.getTotalMinutes(timeMs) % 60;
  }

  /**
   * Any span under one minute has zero hours and zero minutes and shows the not_available text;
   * 45,000 ms is one example.
   */
  private String formatDuration(int timeMs) {
    int hours = this.getHours(timeMs);
    int minutes = this.getMinutesPart(timeMs);
    return minutes == 0 && hours == 0 ? this.getString(R.string.not_available) : String
        .format("%sh %sm", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)}, 2));
  }

  /**
   * The argument is in seconds, and multiplying by 1000 gives the milliseconds that formatDuration
   * expects.
   */
  private String formatDurationMs(int timeMs) {
    return this.formatDuration(timeMs * 1000);
  }

  /**
   * Uses the same seconds-based formatting as updateRange, but writes to the status label.
   */
  @Override
  public void updateStatus(int time) {
    FragmentBatteryDetailsBinding detailsBinding = this.binding;
    if (detailsBinding == null) {
      return;
    }

    detailsBinding.setStatusLabel(this.formatDurationMs(time));
  }

  /**
   * The bike is kept even without a binding, but it reaches the layout only when one exists.
   */
  @Override
  public void showBike(Bike bike) {
    this.bike = bike;
    FragmentBatteryDetailsBinding detailsBinding = this.binding;
    if (detailsBinding == null) {
      return;
    }

    detailsBinding.setBike(bike);
  }

  /**
   * Picks the status text. A null percentage gives the unknown status; charging with a full-charge
   * time gives the time left; otherwise the last update time is shown, or the current time when
   * none is given.
   */
  @Override
  public void showBatteryState(final CTCurrentBatteryStateModel batteryCurrentState) {
    FragmentBatteryDetailsBinding detailsBinding = this.binding;
    if (detailsBinding != null) {
      detailsBinding.setBatteryState(batteryCurrentState);
      detailsBinding = this.binding;
      if (detailsBinding != null) {
        String statusText;
        if (batteryCurrentState.getBatteryPercentage() == null) {
          statusText = this.getString(R.string.unknown_battery_status);
        } else {
          // areEqual with Boolean.TRUE treats a null isCharging as not charging.
          statusText = !Intrinsics.areEqual(batteryCurrentState.isCharging(), Boolean.TRUE) ||
              batteryCurrentState.getFullChargeIndication() == null ||
              String.valueOf(batteryCurrentState.getFullChargeIndication()).length() <= 0 ?
              this.formatLastUpdate(batteryCurrentState.getLastBatteryUpdateDate() != null ?
              batteryCurrentState.getLastBatteryUpdateDate() : new Date()) : this.formatChargingTimeLeft(batteryCurrentState.getFullChargeIndication() != null ?
              batteryCurrentState.getFullChargeIndication() : new Date());
        }

        // The chosen status text goes into the binding's serialNumber field.
        detailsBinding.setSerialNumber(statusText);
        return;
      }
    }

  }

  /**
   * The list is stored before the binding check, so it is available to a later chart build even if
   * the view does not exist yet.
   */
  @Override
  public void showBatteryDetails(List<CTBatteryStatisticsModel> batteryDetails) {
    this.batteryDetails = batteryDetails;
    FragmentBatteryDetailsBinding detailsBinding = this.binding;
    if (detailsBinding != null) {
      this.setupChart(detailsBinding.statisticDetailsBarChart);
      this.updating = false;
    }
  }

  @Override
  public void showCharge(int time) {
    FragmentBatteryDetailsBinding detailsBinding = this.binding;
    if (detailsBinding == null) {
      return;
    }

    detailsBinding.setChargeLabel(this.formatDurationMs(time));
  }

  /**
   * Static factory holder; newInstance returns a fragment with no arguments.
   */
  public static final class Companion {
    public final BatteryDashboardFragment newInstance() {
      return new BatteryDashboardFragment();
    }

    private Companion() {
    }

    /**
     * The public constructor ignores its marker argument; the static Companion field passes null
     * to it.
     */
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  /**
   * Used as the right-axis formatter in setupChart; a value that passes shows as its whole number
   * without a percent sign.
   */
  public static final class PercentFormatter implements IAxisValueFormatter {
    // Labels only the 0, 50 and 100 percent lines
    @Override public String getFormattedValue(float value, AxisBase axis) {
      if (value != 0.0F && value != 50.0F && value != 100.0F) {
        return "";
      }

      return String.valueOf((int) value);
    }
  }
}
