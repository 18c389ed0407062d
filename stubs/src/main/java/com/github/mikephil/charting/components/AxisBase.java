// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), written from the app's callers:
// an axis: its range (from the data or fixed with setAxisMinimum/Maximum), its label positions,
// label formatter, grid and axis line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    private DefaultAxisValueFormatter mDefaultFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    /** Label positions (axis values) from the last calculation. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    public int mDecimals;
    private int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;

    public AxisBase() {
        mTextSize = Utils.convertDpToPixel(10f);
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(5f);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /** Number of labels, kept between 2 and 25. */
    public void setLabelCount(int count) {
        if (count > 25) {
            count = 25;
        }
        if (count < 2) {
            count = 2;
        }
        mLabelCount = count;
        mForceLabels = false;
    }

    /** With force set, exactly count labels are spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** A null formatter puts back the default one. */
    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter;
        }
        if (mDefaultFormatter == null || mDefaultFormatter.getDecimalDigits() != mDecimals) {
            mDefaultFormatter = new DefaultAxisValueFormatter(mDecimals);
        }
        return mDefaultFormatter;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Space added below and above the data range when the ends are not fixed, as a share of it. */
    protected float spaceBelow(float range) {
        return 0f;
    }

    protected float spaceAbove(float range) {
        return 0f;
    }

    /** Sets the range from the data's range, keeping the ends fixed with setAxisMinimum/Maximum. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        float range = Math.abs(max - min);
        if (!mCustomAxisMin) {
            min = min - spaceBelow(range);
        }
        if (!mCustomAxisMax) {
            max = max + spaceAbove(range);
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        // MPAndroidChart's calculate only sets the range and leaves the label positions to the
        // axis renderer; this stub also refills mEntries, mEntryCount and mDecimals here, so they
        // change whenever calculate runs.
        computeAxisValues(min, max);
    }

    /** Works out where the labels go: evenly when forced, otherwise on a round interval. */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mLabelCount;
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            mEntryCount = 0;
            mDecimals = 0;
            return;
        }
        double interval;
        if (mForceLabels) {
            interval = range / (labelCount - 1);
            mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = (float) (min + interval * i);
            }
            mEntryCount = labelCount;
        } else {
            // MPAndroidChart rounds the raw interval to one significant digit and uses ten times
            // the magnitude only when that digit is above 5, so a range of 18 with 6 labels gets
            // interval 3 there; niceInterval rounds up to 1, 2, 5 or 10 times the magnitude, so 18
            // / 6 = 3 becomes 5 here and the labels fall on multiples of 5.
            interval = niceInterval(range / labelCount);
            if (mGranularityEnabled && interval < mGranularity) {
                interval = mGranularity;
            }
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int count = 0;
            if (interval != 0.0) {
                for (double f = first; f <= last + interval * 1e-6; f += interval) {
                    count++;
                }
            }
            mEntries = new float[count];
            for (int i = 0; i < count; i++) {
                double value = first + interval * i;
                mEntries[i] = value == 0.0 ? 0f : (float) value;
            }
            mEntryCount = count;
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** Rounds a raw interval up to 1, 2 or 5 times a power of ten. */
    private static double niceInterval(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 0;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        if (residual > 5) {
            return 10 * magnitude;
        } else if (residual > 2) {
            return 5 * magnitude;
        } else if (residual > 1) {
            return 2 * magnitude;
        }
        return magnitude;
    }
}
