// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), written from the app's callers:
// told when a tap selects a value, or clears the selection.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
