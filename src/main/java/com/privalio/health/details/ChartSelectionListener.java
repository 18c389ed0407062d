/*
 * Reacts to a tap on a bar of one BarChart. When the chart reports a selected entry, it measures
 * that bar's bounds and looks up the bar's pixel position on the left axis. Clearing the selection
 * does nothing.
 */
package com.privalio.health.details;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

public final class ChartSelectionListener implements OnChartValueSelectedListener {
    final BarChart chart;

    ChartSelectionListener(BarChart statistics) {
        this.chart = statistics;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        if (entry != null) {
            BarChart statistics = this.chart;
            RectF bounds = new RectF();
            // The entry is cast to BarEntry, so this listener suits only charts whose entries are
            // bars; any other entry type throws ClassCastException here.
            statistics.getBarBounds((BarEntry) entry, bounds);
            // the looked-up position is handed straight back to its pool
            MPPointF.recycleInstance(statistics.getPosition(entry, YAxis.AxisDependency.LEFT));
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
