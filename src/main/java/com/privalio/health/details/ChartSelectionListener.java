package com.privalio.health.details;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import e.e.a.a.c.j_2;

/**
 * Selection listener that configureChart puts on the main chart only.
 */
public final class ChartSelectionListener implements e.e.a.a.g.d_2 {
    final BarChart chart;

    ChartSelectionListener(BarChart statistics) {
        this.chart = statistics;
    }

    @Override
    public void a(Entry entry, e.e.a.a.e.c_2 highlight) {
        // A null entry is ignored. Other entries are cast to BarEntry, the only kind
        // buildBarEntries makes.
        if (entry != null) {
            BarChart statistics = this.chart;
            RectF bounds = new RectF();
            statistics.X((BarEntry) entry, bounds);
            // the looked-up position is handed straight back to its pool
            e.e.a.a.i.d_2.f(statistics.G(entry, j_2.a.LEFT));
        }
    }

    @Override
    public void b() {
    }
}
