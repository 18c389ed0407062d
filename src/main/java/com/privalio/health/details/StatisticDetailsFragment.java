/*
 * Shows one health metric (calories, speed, distance or CO2) as a bar chart over a day, week,
 * month or year. onCreate makes the presenter and reads the CHART_TYPE argument; onViewCreated
 * wires the binding, resolves the metric and its label strings, then attaches to the presenter.
 * Presenter callbacks fill the fragment's state: onChartDataLoaded stores the bar lists and date
 * bounds, refreshes the range label and summary, and draws both the real chart and a dummy chart
 * from the same x labels. Bars are always laid out as preBars, then currentData, then postBars,
 * and entries, values and the marker all read that same order. Choosing a radio button swaps the
 * average label and dispatches the new period to the app store.
 */
package com.privalio.health.details;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentStatisticDetailsChartBinding;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.dashboard.callbacks.DashboardCallback;
import com.privalio.statistics.marker.StatisticMarkerView;
import com.privalio.statistics.presenter.HealthDetailsPresenter;
import com.privalio.level.LevelUtil;
import com.privalio.core.AppReducer;
import com.privalio.actions.IntervalChangedEvent;
import com.privalio.state.ChartPeriod;
import com.privalio.state.StatisticMetric;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.stella.stella.R;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Acts as the presenter's DashboardCallback and as the period RadioGroup's listener, so the
 * presenter and the radio group both drive the same chart state.
 */
public final class StatisticDetailsFragment extends BaseFragment<Object> implements DashboardCallback, RadioGroup.OnCheckedChangeListener {
    public static final Companion Companion = new Companion();
    /**
     * Set to true at the start of every drawChart and cleared only after onChartDataLoaded has
     * drawn both charts.
     */
    private boolean isDrawing;
    /**
     * Raw CHART_TYPE argument captured in onCreate and handed to the binding as its selected range
     * in onViewCreated.
     */
    private String chartTypeArg;
    /**
     * Null until the first onChartDataLoaded. While it is null, buildXAxisLabels returns no labels
     * and applyBarData adds no colours.
     */
    private ChartPeriod interval;
    /**
     * Together with endDate, this bounds the open interval tested by isInSelectedRange. Both ends
     * are exclusive.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Set by onDateSelected. Used for navigation visibility, for the summary flag and for deciding
     * which bars get gradient colours.
     */
    private Date selectedDate;
    /**
     * Format string for onRangeChanged. Null until updateMetricLabels runs, and in that case the
     * error message is left untouched.
     */
    private Integer topLabelRes;
    /**
     * Format string for onPositionChanged. Seeded with the month variant by updateMetricLabels,
     * then replaced with a period-specific one by onCheckedChanged.
     */
    private Integer averageLabelRes;
    /**
     * Null before onCreateView. Every UI-touching method checks it, so callbacks that arrive
     * without a view are ignored.
     */
    private FragmentStatisticDetailsChartBinding binding;
    private HealthDetailsPresenter presenter;
    /**
     * All four lists start empty and are replaced wholesale, not copied, by onChartDataLoaded.
     */
    private List<Statistic> previousData = new ArrayList();
    private List<Statistic> currentData = new ArrayList();
    private List<Statistic> preBars = new ArrayList();
    private List<Statistic> postBars = new ArrayList();
    /**
     * CALORIES is the fallback whenever the chart type argument is missing or matches no known
     * label.
     */
    private StatisticMetric metric = StatisticMetric.CALORIES;

    /**
     * Rebuilds one chart from scratch: it resets the zoom and data, builds entries and colours
     * from the shared lists, attaches fresh BarData, styles the axes, then redraws. The same label
     * list serves both charts, so their x positions line up.
     */
    private final void drawChart(BarChart chart, ArrayList<String> arrayList) {
        this.isDrawing = true;
        updateNavigationState();
        resetChart(chart);
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding = this.binding;
        // The dummy chart is recognised by identity with the binding's dummyChart. With no binding
        // every chart counts as the real one.
        boolean isDummyChart = Objects.equals(chart, fragmentStatisticDetailsChartBinding == null ? null : fragmentStatisticDetailsChartBinding.dummyChart);
        if (isDummyChart) {
            // The dummy chart's bars are percentages, so its y axis is pinned to 0..100 instead of
            // following the data.
            setAxisRange(chart);
        }
        ArrayList<BarEntry> values = buildBarEntries(isDummyChart);
        BarDataSet dataSet = new BarDataSet(values, "");
        applyBarData(dataSet);
        if (this.binding != null) {
            BarData barData = new BarData();
            barData.removeDataSet(0);
            barData.addDataSet(dataSet);
            barData.setDrawValues(true);
            barData.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> formatBarLabel(value, entry, dataSetIndex, viewPortHandler));
            // Clearing the data before setting the new BarData keeps nothing from the previous
            // draw attached to the chart.
            chart.setData(null);
            chart.setData(barData);
            ((BarData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
            // Adds 3 units of space at the top and 2 at the bottom around the plot; left and right
            // stay flush.
            chart.setExtraOffsets(0.0f, 3.0f, 0.0f, 2.0f);
            chart.getAxisRight().setEnabled(false);
            com.github.mikephil.charting.components.YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setDrawLabels(false);
            axisLeft.setDrawGridLines(false);
            axisLeft.setDrawAxisLine(false);
            // A zero minimum makes every bar, including a zero value, start from the baseline.
            axisLeft.setAxisMinimum(0.0f);
            configureXAxis(chart, arrayList);
            configureChart(chart, isDummyChart);
            chart.invalidate();
        }
    }

    /**
     * Zero prints as "0"; any other value uses Float's default text, e.g. 12f gives "12.0".
     * applyBarData makes these labels transparent and size 0, so they are never visible.
     */
    private static String formatBarLabel(float value, Entry entry, int index, ViewPortHandler viewPortHandler) {
        return value == 0.0f ? "0" : String.valueOf(value);
    }

    /**
     * Returns one BarEntry per statistic, at x = 0, 1, 2… in preBars, currentData, postBars order.
     * The real chart plots raw metric values. The dummy chart plots a height derived from each
     * value's percentage of the largest value.
     */
    private final ArrayList<BarEntry> buildBarEntries(boolean isDummyChart) {
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.preBars);
        arrayList.addAll(this.currentData);
        arrayList.addAll(this.postBars);
        ArrayList<Integer> valuesForMetric = valuesForMetric(arrayList, this.metric);
        Integer maxValue = (Integer) kotlin.collections.CollectionsKt.maxOrNull(valuesForMetric);
        // The fallback of 100 applies only to an empty list, and then the loop below adds nothing.
        // If every value is 0, each percentage is 0/0 = NaN.
        float intValue = maxValue != null ? maxValue.intValue() : 100;
        int count = 0;
        for (int value : valuesForMetric) {
            int next = count + 1;
            float barValue = value;
            float percentage = (barValue / intValue) * 100.0f;
            // the dummy chart gets small bars derived from the share of the maximum
            if (isDummyChart) {
                // Worked example: with values 1 and 100, the percentages are 1 and 100, giving
                // heights 3 and 2. A NaN percentage fails the comparison and yields 2.
                barValue = 2.0f > percentage ? percentage + 2.0f : 2.0f;
            }
            values.add(new BarEntry(count, barValue));
            count = next;
        }

        return values;
    }

    /**
     * Maps each statistic to one integer of the chosen metric, keeping list order. A null metric,
     * like CALORIES, reads calories.
     */
    private final ArrayList<Integer> valuesForMetric(List<Statistic> statistics, StatisticMetric metric) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (Statistic statistic : statistics) {
            if (metric != null) {
                switch (metric) {
                    case CO2:
                        arrayList.add(Integer.valueOf(statistic.getCo2()));
                        break;
                    case SPEED:
                        arrayList.add(Integer.valueOf(statistic.getAverageSpeed()));
                        break;
                    case DISTANCE:
                        arrayList.add(Integer.valueOf(statistic.getDistance()));
                        break;
                    default:
                        arrayList.add(Integer.valueOf(statistic.getCalories()));
                        break;
                }
            } else {
                arrayList.add(Integer.valueOf(statistic.getCalories()));
            }
        }
        return arrayList;
    }

    /**
     * Builds one x-axis label per bar slot for the current interval; unlabelled slots hold "". DAY
     * and YEAR fill a short list that is wrapped in padding further down. WEEK and MONTH write
     * their slots straight into the result.
     */
    private final ArrayList<String> buildXAxisLabels() {
        ArrayList<String> arrayList = new ArrayList<>();
        ChartPeriod chartPeriod = this.interval;
        if (chartPeriod == null) {
            return arrayList;
        }
        ArrayList<String> arrayList2 = null;
        // number of empty labels placed after each label of arrayList2
        int spacing = 2;
        switch (chartPeriod) {
            case DAY:
                arrayList2 = new ArrayList<>();
                // Keeps hours 0, 3, 6 … 24, nine labels in all, each later followed by two blanks,
                // which gives 27 slots before padding.
                for (int hour = 0; hour < 25; hour++) {
                    if (hour == 0 || hour % 3 == 0) {
                        arrayList2.add(String.valueOf(hour));
                    }
                }
                break;
            // Example: a start on the 3rd and an end on the 9th give "", 3, 4, 5, 6, 7, 8, 9, "".
            // The loop compares only the day of month, so it stops at the first date whose day
            // number equals the end's.
            case WEEK: {
                DateTime startDateTime = new DateTime(this.startDate);
                DateTime endDateTime = new DateTime(this.endDate);
                arrayList.add("");
                while (startDateTime.getDayOfMonth() != endDateTime.getDayOfMonth()) {
                    arrayList.add(String.valueOf(startDateTime.getDayOfMonth()));
                    startDateTime = startDateTime.plusDays(1);
                }
                arrayList.add(String.valueOf(endDateTime.getDayOfMonth()));
                arrayList.add("");
                spacing = 0;
                break;
            }
            // Labels only the multiples of 5, e.g. 30 entries in currentData give 5, 10 … 30. The
            // padding on both sides uses the period's padding count.
            case MONTH: {
                int size = chartPeriod.getPaddingCount();
                for (int i = 0; i < size; i++) {
                    arrayList.add("");
                }
                int days = this.currentData.size();
                for (int day = 1; day <= days; day++) {
                    if (day % 5 == 0) {
                        arrayList.add(String.valueOf(day));
                    } else {
                        arrayList.add("");
                    }
                }
                int size2 = chartPeriod.getPaddingCount();
                for (int i = 0; i < size2; i++) {
                    arrayList.add("");
                }
                spacing = 0;
                break;
            }
            case YEAR: {
                arrayList2 = new ArrayList<>();
                // Joda formats full month names in the default locale, and only their first letter
                // is kept, giving twelve single-letter labels.
                DateTimeFormatter forPattern = DateTimeFormat.forPattern("MMMM");
                DateTime dt = new DateTime();
                for (int month = 1; month < 13; month++) {
                    String monthName = dt.withMonthOfYear(month).toString(forPattern);
                    arrayList2.add(monthName.substring(0, 1));
                }
                spacing = 0;
                break;
            }
            default:
                // Reached only for a period value none of the cases handle.
                throw new NoWhenBranchMatchedException();
        }
        // Only DAY and YEAR reach this block. Their labels are placed between paddingCount blanks
        // on each side, and DAY also adds its two blanks after every label.
        if (arrayList2 != null) {
            ArrayList<String> arrayList3 = new ArrayList<>();
            arrayList3.addAll(arrayList2);
            int size22 = chartPeriod.getPaddingCount();
            for (int i = 0; i < size22; i++) {
                arrayList.add("");
            }
            Iterator<String> it = arrayList3.iterator();
            while (it.hasNext()) {
                String label = it.next();
                arrayList.add(label);
                for (int i = 0; i < spacing; i++) {
                    arrayList.add("");
                }
            }
            int size3 = chartPeriod.getPaddingCount();
            for (int i = 0; i < size3; i++) {
                arrayList.add("");
            }
        }
        return arrayList;
    }

    /**
     * Returns the start colour at fraction 0 and the end colour at fraction 1 exactly. Between
     * them, hue, saturation and value are each moved linearly in HSV space. Example: hues 0 and
     * 120 at fraction 0.5 give hue 60. The result is written into colorB before conversion back to
     * a colour int.
     */
    private final int interpolateBarColor(Context context, int startColorRes, int endColorRes, float fraction) {
        int color = ContextCompat.getColor(context, startColorRes);
        int color2 = ContextCompat.getColor(context, endColorRes);
        int resultColorHSV = color;

        if (fraction != 0.0f) {
            if (fraction == 1.0f) {
                resultColorHSV = color2;
            } else {
                float[] colorA = new float[3];
                float[] colorB = new float[3];
                Color.colorToHSV(color, colorA);
                Color.colorToHSV(color2, colorB);

                for (int i = 0; i < 3; i++) {
                    colorB[i] = colorA[i] + (colorB[i] - colorA[i]) * fraction;
                }

                resultColorHSV = Color.HSVToColor(colorB);
            }
        }

        return resultColorHSV;
    }

    /**
     * fitScreen drops any zoom or pan, and clear removes the old data, before drawChart sets new
     * data.
     */
    private final void resetChart(BarChart chart) {
        BarChart barChart = chart;
        barChart.fitScreen();
        barChart.clear();
        barChart.invalidate();
    }

    /**
     * Asks the presenter for a summary of the previous and current intervals. The flag is true
     * whenever selectedDate is null or not strictly inside the shown range.
     */
    private final void notifyPresenterData() {
        List<Statistic> list = this.previousData;
        List<Statistic> list2 = this.currentData;
        HealthDetailsPresenter healthDetailsPresenter = this.presenter;
        if (healthDetailsPresenter != null) {
            healthDetailsPresenter.calculateSummary(list, list2, !isInSelectedRange(this.selectedDate), this.metric);
        }
    }

    /**
     * Sets the shared tap and zoom behaviour; only the real chart gets a marker and a selection
     * listener. The marker receives the same pre/current/post concatenation as buildBarEntries, so
     * a tapped bar's x index points at the matching Statistic.
     */
    private final void configureChart(BarChart statistics, boolean isDummyChart) {
        BarChart barChart = statistics;
        barChart.setDrawValueAboveBar(false);
        barChart.setDrawBarShadow(false);
        barChart.getLegend().setEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getDescription().setEnabled(false);
        if (!isDummyChart) {
            ArrayList<Statistic> arrayList = new ArrayList<>();
            arrayList.addAll(this.preBars);
            arrayList.addAll(this.currentData);
            arrayList.addAll(this.postBars);
            Context context = barChart.getContext();
            StatisticMetric statisticMetric = this.metric;
            ChartPeriod chartPeriod = this.interval;
            barChart.setMarker(new StatisticMarkerView(context, R.layout.layout_statistic_marker_view, statisticMetric, arrayList, chartPeriod));
            barChart.setOnChartValueSelectedListener(new ChartSelectionListener(statistics));
        }
    }

    /**
     * Fixing the maximum at 100 matches the percentage scale that buildBarEntries uses for the
     * dummy chart.
     */
    private final void setAxisRange(BarChart statistics) {
        BarChart amountBarChart = statistics;
        com.github.mikephil.charting.components.YAxis axisLeft = amountBarChart.getAxisLeft();
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setAxisMaximum(100.0f);
    }

    /**
     * Compares the tag against localised label strings, so getString needs the fragment attached.
     * A null or unknown tag falls through to CALORIES.
     */
    private final void parseChartType(String tag) {
        String type = tag;
        this.metric = Objects.equals(type, getString(R.string.speed_health_dashboard)) ? StatisticMetric.SPEED : Objects.equals(type, getString(R.string.distance_health_dashboard)) ? StatisticMetric.DISTANCE : Objects.equals(type, getString(R.string.co2_saved_health_dashboard)) ? StatisticMetric.CO2 : StatisticMetric.CALORIES;
    }

    /**
     * Writes a human-readable range into the binding's selected tab; with no binding it does
     * nothing. DAY gives a long-style date in the default locale. MONTH gives "1 - N" plus the
     * formatted month, where N is the length of the start's month, e.g. 29 for February 2024. YEAR
     * gives just the year.
     */
    private final void updateDateRangeLabel(ChartPeriod period, Date from, Date till) {
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding2 = this.binding;
        if (fragmentStatisticDetailsChartBinding2 != null) {
            String label;
            switch (period) {
                case DAY:
                    label = SimpleDateFormat.getDateInstance(1, Locale.getDefault()).format(from);
                    break;
                case WEEK: {
                    // Only the month-of-year properties are compared, not the year.
                    boolean isSameMonth = Objects.equals(new DateTime(from).monthOfYear(), new DateTime(till).monthOfYear());
                    boolean isSameYear = new DateTime(from).getYear() == new DateTime(till).getYear();
                    AppHelper appHelper = AppHelper.INSTANCE;
                    String startLabel = appHelper.formatDate(requireContext(), R.string.date_pattern_stat_details_week_start_date, from);
                    String endLabel = appHelper.formatDate(requireContext(), R.string.date_pattern_stat_details_week_end_date, till);
                    String startLabelOtherYear = appHelper.formatDate(requireContext(), R.string.date_pattern_stat_details_week_start_date_other_year, from);
                    StringBuilder sb = new StringBuilder();
                    // In the same month, only the start's day number is printed, e.g. "3 - " plus
                    // the formatted end date. Otherwise the same-year case uses the other_year
                    // pattern and the remaining case uses the start pattern.
                    if (isSameMonth) {
                        sb.append(new DateTime(from).getDayOfMonth());
                    } else if (isSameYear) {
                        sb.append(startLabelOtherYear);
                    } else {
                        sb.append(startLabel);
                    }
                    label = sb.append(" - ").append(endLabel).toString();
                    break;
                }
                case MONTH: {
                    int maximumValue = new DateTime(from).dayOfMonth().getMaximumValue();
                    AppHelper appHelper = AppHelper.INSTANCE;
                    Context context = requireContext();
                    label = "1 - " + maximumValue + " " + appHelper.formatDate(context, R.string.date_pattern_stat_details_month, from);
                    break;
                }
                case YEAR:
                    label = String.valueOf(new DateTime(from).getYear());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            fragmentStatisticDetailsChartBinding2.setSelectedTab(label);
        }
    }

    /**
     * Chooses three display strings for the metric and seeds the two format-string fields that the
     * range and position callbacks read later. The fields are set even when there is no binding
     * yet; only the three labels need one.
     */
    private final void updateMetricLabels(StatisticMetric statisticMetric) {
        int topRes;
        int averageRes;
        int infoRes;

        switch (statisticMetric) {
            case CO2:
                topRes = R.string.health_details_label_co2_top;
                averageRes = R.string.health_details_label_co2_average;
                infoRes = R.string.information_co2;
                this.averageLabelRes = R.string.health_details_month_co2_average;
                this.topLabelRes = R.string.health_details_all_co2_most;
                break;
            case SPEED:
                topRes = R.string.health_details_label_speed_top;
                averageRes = R.string.health_details_label_speed_average;
                infoRes = R.string.information_speed;
                this.averageLabelRes = R.string.health_details_month_speed_average;
                this.topLabelRes = R.string.health_details_all_speed_most;
                break;
            case DISTANCE:
                topRes = R.string.health_details_label_distance_top;
                averageRes = R.string.health_details_label_distance_average;
                infoRes = R.string.information_distance;
                this.averageLabelRes = R.string.health_details_month_distance_average;
                this.topLabelRes = R.string.health_details_all_distance_most;
                break;
            case CALORIES:
                topRes = R.string.total_calories;
                averageRes = R.string.average_calories;
                infoRes = R.string.information_calories;
                this.averageLabelRes = R.string.health_details_month_calories_average;
                this.topLabelRes = R.string.health_details_all_calories_most;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding = this.binding;
        if (fragmentStatisticDetailsChartBinding != null) {
            fragmentStatisticDetailsChartBinding.setYearLabel(getString(topRes));
            fragmentStatisticDetailsChartBinding.setFooter(getString(averageRes));
            fragmentStatisticDetailsChartBinding.setXAxisLabel(getString(infoRes));
        }
    }

    /**
     * Styles the x axis and installs an index-to-label formatter over the given list. The label
     * count is set to the list size so each slot can get its own label; the library clamps that
     * count to its own limits.
     */
    private final void configureXAxis(BarChart barChart, ArrayList<String> data) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(barChart.getContext(), R.color.barChartXAxisValueColor));
        // Any formatter from an earlier draw is cleared first, so a null list leaves the axis with
        // no custom labels.
        xAxis.setValueFormatter(null);
        xAxis.setXOffset(0.0f);
        xAxis.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(barChart.getContext(), R.font.regular));
        xAxis.setTextSize(12.0f);
        if (data != null) {
            xAxis.setLabelCount(data.size());
        }
        if (data != null) {
            xAxis.setValueFormatter(null);
            xAxis.setValueFormatter((value, axisBase) -> formatAxisLabel(data, value, axisBase));
        }
    }

    /**
     * Truncates the axis value to an index, e.g. 3.7 reads slot 3. Negative values and indices
     * past the end give "".
     */
    private static String formatAxisLabel(ArrayList arrayList, float v, AxisBase axisBase) {
        return (v >= 0.0f && arrayList.size() > (int) v) ? (String) arrayList.get((int) v) : "";
    }

    /**
     * Shows one control only while selectedDate is not strictly inside the range and the chart is
     * not shown. Shows the other only while the current time is outside the range and the chart is
     * not shown.
     */
    private final void updateNavigationState() {
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding = this.binding;
        if (fragmentStatisticDetailsChartBinding != null) {
            fragmentStatisticDetailsChartBinding.setShowBars(!isInSelectedRange(this.selectedDate) && !fragmentStatisticDetailsChartBinding.isShowChart());
            fragmentStatisticDetailsChartBinding.setShowLines(!isInSelectedRange(new Date()) && !fragmentStatisticDetailsChartBinding.isShowChart());
        }
    }

    /**
     * Colours follow the layout paddingCount blanks, then currentData, then paddingCount blanks,
     * with padding in the past/future colour. A current bar gets the gradient only when it began
     * before now and selectedDate is before its end. Its fraction is index/size, e.g. four bars
     * get 0, 0.25, 0.5 and 0.75, so the end colour itself is never reached.
     */
    private final BarDataSet applyBarData(BarDataSet data) {
        ArrayList<Integer> colorsList = new ArrayList<>();

        ChartPeriod chartPeriod = interval;

        if (chartPeriod != null) {
            int barPastFutureColor = ContextCompat.getColor(requireContext(), R.color.barPastFutureColor);

            int paddingCount = chartPeriod.getPaddingCount();
            for (int i = 0; i < paddingCount; i++) {
                colorsList.add(barPastFutureColor);
            }

            int index = 0;
            for (Statistic statistic : currentData) {
                boolean isCurruntDate = (new Date()).after(statistic.getFrom());
                boolean isPreviousDate = selectedDate != null && selectedDate.before(statistic.getTill());
                int colorHSV;

                if (isCurruntDate && isPreviousDate) {
                    Context context = requireContext();
                    colorHSV = interpolateBarColor(context, R.color.barStartColor, R.color.barEndColor, (float) index / currentData.size());
                } else {
                    colorHSV = barPastFutureColor;
                }
                colorsList.add(colorHSV);
                index++;
            }

            int paddingCount2 = chartPeriod.getPaddingCount();
            for (int i = 0; i < paddingCount2; i++) {
                colorsList.add(barPastFutureColor);
            }
        }

        data.setColors(colorsList);
        // Value text is transparent with size 0 and the highlight is transparent with alpha 0.
        // Taps still highlight, so the marker and the selection listener fire, but nothing extra
        // is drawn.
        data.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        data.setValueTypeface(androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.light));
        data.setValueTextSize(0.0f);
        data.setHighlightEnabled(true);
        data.setHighLightColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        data.setHighLightAlpha(0);
        data.setDrawValues(true);
        return data;
    }

    private final void setPresenterLoading(boolean isLoading) {
        HealthDetailsPresenter healthDetailsPresenter = this.presenter;
        if (healthDetailsPresenter != null) {
            healthDetailsPresenter.setLoading(isLoading);
        }
    }

    /**
     * True only when both bounds are set and the date lies strictly between them, e.g. a date
     * equal to startDate gives false; a null date gives false.
     */
    private final boolean isInSelectedRange(Date date) {
        boolean isInRange = false;
        if (date != null) {
            Date date2 = this.startDate;
            if (date2 != null && date2.before(date)) {
                Date date3 = this.endDate;
                if (date3 != null && date3.after(date)) {
                    isInRange = true;
                }
            }
        }
        return isInRange;
    }

    /**
     * Fills the error message from topLabelRes using rangeElectric. The empty message gets "not
     * available" for non-hybrids, or else the battery-percentage string. That string is built from
     * rangeCombustion rounded by the "###" pattern, e.g. 12.6 becomes "13", and gets a leading "+"
     * when the value is positive. Zero stays "0" with no sign.
     */
    @Override
    public void onRangeChanged(double rangeElectric, double rangeCombustion, boolean isHybrid) {
        DecimalFormat decimalFormat = new DecimalFormat("###");
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding = this.binding;
        if (fragmentStatisticDetailsChartBinding != null) {
            Integer num = this.topLabelRes;
            if (num != null) {
                int intValue = num.intValue();
                String string = getString(intValue);
                String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(rangeElectric)}, 1));
                fragmentStatisticDetailsChartBinding.setErrorMessage(format);
            }
            if (!isHybrid) {
                fragmentStatisticDetailsChartBinding.setEmptyMessage(getString(R.string.not_available));
            } else {
                String string2 = getString(R.string.bike_dashboard_text_battery_percentage);
                String format2 = String.format(string2, Arrays.copyOf(new Object[]{decimalFormat.format(rangeCombustion)}, 1));
                String batteryPercentage = format2;
                if (rangeCombustion > 0.0d) {
                    batteryPercentage = "+" + format2;
                }
                fragmentStatisticDetailsChartBinding.setEmptyMessage(batteryPercentage);
            }
        }
    }

    /**
     * Mirrors onRangeChanged but writes the subtitle from averageLabelRes and the title from
     * rangeCombustion. Here the electric value is passed to the format as a float.
     */
    @Override
    public void onPositionChanged(double rangeElectric, double rangeCombustion, boolean isHybrid) {
        DecimalFormat decimalFormat = new DecimalFormat("###");
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding = this.binding;
        if (fragmentStatisticDetailsChartBinding != null) {
            Integer num = this.averageLabelRes;
            if (num != null) {
                int intValue = num.intValue();
                String string = getString(intValue);
                String format = String.format(string, Arrays.copyOf(new Object[]{Float.valueOf((float) rangeElectric)}, 1));
                fragmentStatisticDetailsChartBinding.setSubtitle(format);
            }
            if (!isHybrid) {
                fragmentStatisticDetailsChartBinding.setTitle(getString(R.string.not_available));
                return;
            }
            String string2 = getString(R.string.bike_dashboard_text_battery_percentage);
            String format2 = String.format(string2, Arrays.copyOf(new Object[]{decimalFormat.format(rangeCombustion)}, 1));
            String batteryPercentage2 = format2;
            if (rangeCombustion > 0.0d) {
                batteryPercentage2 = "+" + format2;
            }
            fragmentStatisticDetailsChartBinding.setTitle(batteryPercentage2);
        }
    }

    /**
     * Stores every argument before anything else, because the range label, the summary, the x
     * labels and both draws read these fields rather than the parameters. The labels are built
     * once and shared by both charts. isDrawing is cleared and navigation refreshed only after
     * both draws.
     */
    @Override
    public void onChartDataLoaded(List<Statistic> previousIntervalData, List<Statistic> currentIntervalData, List<Statistic> preBars, List<Statistic> postBars, ChartPeriod interval, Date startDate, Date endDate) {
        this.previousData = previousIntervalData;
        this.currentData = currentIntervalData;
        this.preBars = preBars;
        this.postBars = postBars;
        this.interval = interval;
        this.startDate = startDate;
        this.endDate = endDate;
        updateDateRangeLabel(interval, startDate, endDate);
        notifyPresenterData();
        ArrayList<String> xAxisLabels = buildXAxisLabels();
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding = this.binding;
        if (fragmentStatisticDetailsChartBinding != null) {
            BarChart barChart = fragmentStatisticDetailsChartBinding.statisticDetailsBarChart;
            drawChart(barChart, xAxisLabels);

            BarChart barChart2 = fragmentStatisticDetailsChartBinding.dummyChart;
            drawChart(barChart2, xAxisLabels);

            this.isDrawing = false;
            updateNavigationState();
        }
    }

    /**
     * The navigation state is refreshed even without a binding, and it is a no-op then.
     */
    @Override
    public void onLoadingChanged(boolean toLoad) {
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding = this.binding;
        if (fragmentStatisticDetailsChartBinding != null) {
            fragmentStatisticDetailsChartBinding.setLoading(toLoad);
        }
        updateNavigationState();
    }

    /**
     * Retry sets the presenter's loading flag to false; dismiss sets it to true.
     */
    @Override
    public void onRetry() {
        setPresenterLoading(false);
    }

    @Override
    public void onDismiss() {
        setPresenterLoading(true);
    }

    /**
     * Only the navigation state is refreshed. The bar colours that depend on selectedDate change
     * only at the next drawChart.
     */
    @Override
    public void onDateSelected(Date selectedDate) {
        this.selectedDate = selectedDate;
        updateNavigationState();
    }

    /**
     * Maps the checked radio id to a period, with any id other than month, week or year meaning
     * DAY. It then picks the average format string for that metric and period and dispatches an
     * IntervalChangedEvent to the app store. Nothing is redrawn here.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int optionSelected) {
        ChartPeriod chartPeriod;
        int averageRes;

        if (optionSelected != R.id.monthRadioButton) {
            if (optionSelected != R.id.weekRadioButton) {
                if (optionSelected != R.id.yearRadioButton) {
                    chartPeriod = ChartPeriod.DAY;
                } else {
                    chartPeriod = ChartPeriod.YEAR;
                }
            } else {
                chartPeriod = ChartPeriod.WEEK;
            }
        } else {
            chartPeriod = ChartPeriod.MONTH;
        }
        switch (this.metric) {
            case CO2:
                switch (chartPeriod) {
                    case DAY:
                        averageRes = R.string.health_details_day_co2_average;
                        break;
                    case WEEK:
                        averageRes = R.string.health_details_week_co2_average;
                        break;
                    case MONTH:
                        averageRes = R.string.health_details_month_co2_average;
                        break;
                    case YEAR:
                        averageRes = R.string.health_details_year_co2_average;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case SPEED:
                switch (chartPeriod) {
                    case DAY:
                        averageRes = R.string.health_details_day_speed_average;
                        break;
                    case WEEK:
                        averageRes = R.string.health_details_week_speed_average;
                        break;
                    case MONTH:
                        averageRes = R.string.health_details_month_speed_average;
                        break;
                    case YEAR:
                        averageRes = R.string.health_details_year_speed_average;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case DISTANCE:
                switch (chartPeriod) {
                    case DAY:
                        averageRes = R.string.health_details_day_distance_average;
                        break;
                    case WEEK:
                        averageRes = R.string.health_details_week_distance_average;
                        break;
                    case MONTH:
                        averageRes = R.string.health_details_month_distance_average;
                        break;
                    case YEAR:
                        averageRes = R.string.health_details_year_distance_average;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case CALORIES:
                switch (chartPeriod) {
                    case DAY:
                        averageRes = R.string.health_details_day_calories_average;
                        break;
                    case WEEK:
                        averageRes = R.string.health_details_week_calories_average;
                        break;
                    case MONTH:
                        averageRes = R.string.health_details_month_calories_average;
                        break;
                    case YEAR:
                        averageRes = R.string.health_details_year_calories_average;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.averageLabelRes = Integer.valueOf(averageRes);
        AppReducer.getStore().dispatch(new IntervalChangedEvent(chartPeriod));
    }

    /**
     * The presenter exists from here on, before any view. chartTypeArg is read from the arguments
     * set by newInstance.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new HealthDetailsPresenter();
        Bundle arguments = getArguments();
        this.chartTypeArg = arguments == null ? null : arguments.getString("CHART_TYPE");
    }

    /**
     * Inflates without attaching to the container; the fragment manager adds the returned root
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentStatisticDetailsChartBinding inflatedBinding = FragmentStatisticDetailsChartBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflatedBinding;
        if (inflatedBinding != null) {
            View view = inflatedBinding.getRoot();
            if (view != null) {
                // the last three arguments are the defaults: no level, no offset, no back action
                LevelUtil.Companion.setLevel(view, requireActivity(), R.id.titleTextView, null, false, null);
            }
        }
        ViewDataBinding viewDataBinding = this.binding;
        return viewDataBinding != null ? viewDataBinding.getRoot() : null;
    }

    /**
     * The presenter is detached only when the fragment is destroyed, not when its view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HealthDetailsPresenter healthDetailsPresenter = this.presenter;
        if (healthDetailsPresenter != null) {
            healthDetailsPresenter.detachView();
        }
    }

    /**
     * Order matters here: parseChartType must set the metric before updateMetricLabels reads it.
     * Attaching the presenter last means any callback it triggers sees the metric and label
     * formats already in place.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("health.details");
        FragmentStatisticDetailsChartBinding fragmentStatisticDetailsChartBinding = this.binding;
        if (fragmentStatisticDetailsChartBinding != null) {
            fragmentStatisticDetailsChartBinding.setChartState(this);
            fragmentStatisticDetailsChartBinding.setSelectedRange(this.chartTypeArg);
            fragmentStatisticDetailsChartBinding.intervalRadioGroup.setOnCheckedChangeListener(this);
        }

        Bundle arguments = getArguments();
        parseChartType(arguments == null ? null : arguments.getString("CHART_TYPE"));
        updateMetricLabels(this.metric);
        HealthDetailsPresenter healthDetailsPresenter = this.presenter;
        if (healthDetailsPresenter != null) {
            healthDetailsPresenter.attachView(this);
        }
    }

    /**
     * newInstance is the entry point. It stores the chart type under "CHART_TYPE", which both
     * onCreate and onViewCreated read back.
     */
    public static final class Companion {
        private Companion() {
        }

        public final StatisticDetailsFragment newInstance(String type) {
            StatisticDetailsFragment statisticDetailsFragment = new StatisticDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CHART_TYPE", type);
            statisticDetailsFragment.setArguments(bundle);
            return statisticDetailsFragment;
        }
    }
}
