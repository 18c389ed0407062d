/*
 * Binds one dashboard item to two bar charts built from the same integer values: the visible chart
 * and a dummy chart on a fixed axis. bind stores the title, metric and per-bar statistics, then
 * runs bindChart on each chart in turn. bindChart builds one bar per value, colours each bar from
 * the date of the matching statistic, styles the chart so that value labels and axis text stay
 * invisible, and redraws. When showEmpty is false, actualStats must hold at least as many entries
 * as there are values, because bar i reads actualStats.get(i). A click on the card sends the
 * stored title to the WeeklyReportListener.
 */
package com.privalio.dashboard.viewholders;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.HealthDashboardItemBinding;
import com.privalio.state.StatisticMetric;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.dashboard.callbacks.CardClickListener;
import com.privalio.dashboard.callbacks.WeeklyReportListener;
import com.privalio.statistics.model.StatisticDashboardModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.stella.stella.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticChartViewHolder extends RecyclerView.ViewHolder implements CardClickListener {

    /**
     * Sent with onStatisticClick; it stays empty until bind runs.
     */
    private String title = "";
    private StatisticMetric metric = StatisticMetric.CALORIES;
    /**
     * Per-bar statistics: entry i gives the start date that decides the colour of bar i.
     */
    private ArrayList<Statistic> actualStats = new ArrayList<Statistic>();
    private HealthDashboardItemBinding binding;
    /**
     * Bar count from the latest bindChart call, used as the gradient divisor; bind passes both
     * charts the same list, so both calls give the same count.
     */
    private int itemCount;

    private WeeklyReportListener listener;

    /**
     * Registers this holder as the binding's callback so that card clicks reach onCardClick.
     */
    public StatisticChartViewHolder(HealthDashboardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        if (binding != null) {
            binding.setCallback(this);
        }
    }

    /**
     * Places bar i at x = i, picks its colour, applies the data set, axis and offset styling, then
     * redraws; nothing is applied when binding is null.
     */
    private final void bindChart(BarChart chart, List<Integer> values, boolean showEmpty) {
        Context context = chart.getContext();
        boolean isDummy = false;
        // When binding is null the chart is compared with null, which is false, so the chart is
        // treated as a real one.
        if (Intrinsics.areEqual(chart, this.binding != null ? this.binding.dummyChart : null)) {
            // The dummy chart draws every bar at a fixed height on a 0..25 axis
            isDummy = true;
            AxisBase axisLeft = chart.getAxisLeft();
            axisLeft.setAxisMinimum(0f);
            axisLeft.setAxisMaximum(25f);
        }
        // Set before the colour loop, which both iterates up to this count and divides by it.
        this.itemCount = values.size();
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        Iterator<Integer> iterator = values.iterator();

        for (int index = 0; iterator.hasNext(); ++index) {
            int value = iterator.next().intValue();
            // A real value is kept as its height, so 42 becomes a bar 42.0 high.
            float finalValue = isDummy ? 1f : (float) value;
            entries.add(new BarEntry((float) index, finalValue));
        }

        // Without a binding the chart keeps whatever data it had before.
        if (this.binding != null) {
            BarDataSet set = new BarDataSet(entries, "");
            // A loading state paints all bars one colour and skips the animation further down.
            if (showEmpty) {
                set.setColor(ContextCompat.getColor(context, R.color.loadingBarColor));
            } else {
                int count = this.itemCount;
                for (int i = 0; i < count; i++) {
                    // i runs from 0 to itemCount - 1, so the colour choice comes down to isPast.
                    boolean inRange = i >= 0 && i < this.itemCount - 0;
                    // A bar counts as past once its statistic's start date is before now, so the
                    // current, partly elapsed period is coloured as past.
                    boolean isPast = new Date().after(this.actualStats.get(i).getFrom());
                    int color;
                    if (inRange && isPast) {
                        // The fraction is i / itemCount; with 7 bars, bar 3 gets 3/7 ≈ 0.43 of the
                        // way to the end colour, and the last bar reaches 6/7, never the full end
                        // colour.
                        color = blendColor(context, R.color.barStartColor, R.color.barEndColor, (float) i / (this.itemCount - 0));
                    } else {
                        color = ContextCompat.getColor(context, R.color.barPastFutureColor);
                    }
                    colors.add(color);
                }

                set.setColors(colors);
            }

            // Values are still drawn, but in a transparent colour at size 0, so they never show.
            set.setValueTextColor(ContextCompat.getColor(context, android.R.color.transparent));
            set.setValueTypeface(ResourcesCompat.getFont(context, R.font.light));
            set.setValueTextSize(0f);
            // Highlighting stays on for touches, but its transparent colour and zero alpha leave
            // no visible mark.
            set.setHighlightEnabled(true);
            set.setHighLightColor(ContextCompat.getColor(context, android.R.color.transparent));
            set.setHighLightAlpha(0);
            set.setDrawValues(true);
            BarData barDataObj = new BarData();
            // Each bar takes half of the one-unit spacing between x positions.
            barDataObj.setBarWidth(0.5F);
            barDataObj.addDataSet(set);
            barDataObj.setDrawValues(true);
            // Labels are formatted by formatValue even though they are invisible.
            barDataObj.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> formatValue(value, entry, dataSetIndex, viewPortHandler));
            chart.setData(barDataObj);
            chart.setExtraBottomOffset(0f);
            XAxis xAxisObj = chart.getXAxis();
            xAxisObj.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxisObj.setTextColor(ContextCompat.getColor(chart.getContext(), android.R.color.transparent));
            xAxisObj.setTypeface(ResourcesCompat.getFont(chart.getContext(), R.font.light));
            xAxisObj.setDrawGridLines(false);
            xAxisObj.setTextSize(0f);
            xAxisObj.setDrawAxisLine(false);
            xAxisObj.setXOffset(0f);
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            rightAxis.setDrawLabels(false);
            AxisBase leftAxis = chart.getAxisLeft();
            leftAxis.setDrawLabels(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            // Only the minimum is set here, so the 0..25 range set earlier for the dummy chart
            // stays in place.
            leftAxis.setAxisMinimum(0f);
            // Padding is read from dimension resources in pixels and passed to setViewPortOffsets
            // in left, top, right, bottom order.
            float leftPadding = (float) context.getResources().getDimensionPixelOffset(R.dimen.statisticDashboardChartLeftPadding);
            float rightPadding = (float) context.getResources().getDimensionPixelOffset(R.dimen.statisticDashboardChartRightPadding);
            float topPadding = (float) context.getResources().getDimensionPixelOffset(R.dimen.statisticDashboardChartTopPadding);
            float bottomPadding = (float) context.getResources().getDimensionPixelOffset(R.dimen.statisticDashboardChartBottomPadding);
            chart.setDrawValueAboveBar(false);
            chart.setDrawBarShadow(false);
            chart.getLegend().setEnabled(false);
            chart.setTouchEnabled(true);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.getDescription().setEnabled(false);
            chart.setViewPortOffsets(leftPadding, topPadding, rightPadding, bottomPadding);
            // Only real data animates, rising over 500 ms.
            if (!showEmpty) {
                chart.animateY(500);
            }

            // Forces a redraw so the new data and styling take effect.
            chart.invalidate();
        }

    }

    /**
     * Zero gives "0"; any other value uses the float's string form, so 12f gives "12.0".
     */
    private static final String formatValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == 0.0F) {
            return "0";
        }
        return "" + value;
    }

    // Interpolates between the two colours in HSV space
    private final int blendColor(Context context, int fromResId, int toResId, float fraction) {
        int startColor = ContextCompat.getColor(context, fromResId);
        int endColor = ContextCompat.getColor(context, toResId);
        // Fractions 0 and 1 return the start and end colours exactly, skipping the HSV round trip.
        if (fraction != 0.0F) {
            if (fraction == 1.0F) {
                startColor = endColor;
            } else {
                float[] startHsv = new float[3];
                float[] endHsv = new float[3];
                Color.colorToHSV(startColor, startHsv);
                Color.colorToHSV(endColor, endHsv);
                for (int i = 0; i < 3; i++) {
                    // Each of hue, saturation and value moves linearly along its plain difference,
                    // so hues 350 and 10 at 0.5 give 180, not 0; results are written into endHsv.
                    endHsv[i] = startHsv[i] + (endHsv[i] - startHsv[i]) * fraction;
                }
                startColor = Color.HSVToColor(endHsv);
            }
        }
        return startColor;
    }


    /**
     * Sets the title shown on the card and the one used for clicks, keeps the given list as is,
     * and binds both charts with the model's statistics.
     */
    public final void bind(StatisticDashboardModel statisticModel, ArrayList<Statistic> actualStatsItem, boolean showEmpty) {
        if (this.binding != null) {
            this.binding.setTitle(statisticModel.getTitle());
        }
        this.title = statisticModel.getTitle();
        this.metric = statisticModel.getChartType();
        // Must be assigned before bindChart, because colouring reads this list.
        this.actualStats = actualStatsItem;
        HealthDashboardItemBinding currentBinding = this.binding;
        if (currentBinding != null) {
            BarChart barChart = currentBinding.statisticDashboardItemBarChart;
            this.bindChart(barChart, statisticModel.getStatistics(), showEmpty);
            BarChart dummyChart = currentBinding.dummyChart;
            this.bindChart(dummyChart, statisticModel.getStatistics(), showEmpty);
        }

    }

    @Override
    public void onCardClick() {
        // Clicks before setListener are ignored.
        if (listener != null) {
            listener.onStatisticClick(title);
        }
    }

    public final void setListener(WeeklyReportListener callback) {
        this.listener = callback;
    }
}
