// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), written from the app's callers:
// a bar chart: each entry is a rectangle from 0 to its y value, centred on its x and as wide as the
// data's bar width, with its value text, shadow and highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mHighlightFullBarEnabled = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;
    private final RectF mBarRect = new RectF();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        if (mData == null) {
            return;
        }
        if (mData.getEntryCount() == 0) {
            mXAxis.calculate(0f, 0f);
        } else if (mFitBars) {
            mXAxis.calculate(mData.getXMin() - mData.getBarWidth() / 2f, mData.getXMax() + mData.getBarWidth() / 2f);
        } else {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
        }
        calcYRanges();
    }

    /** The bar of an entry, in pixels, or all Float.MIN_VALUE when it is in none of the data sets. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        IBarDataSet set = dataSetOf(e);
        if (set == null) {
            outputRect.set(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
            return;
        }
        if (mViewPortHandler.hasChartDimens()) {
            calculateOffsets();
        }
        barRect(e, set.getAxisDependency(), 1f, outputRect);
    }

    private IBarDataSet dataSetOf(Entry e) {
        if (mData == null || e == null) {
            return null;
        }
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i) == e) {
                    return set;
                }
            }
        }
        return null;
    }

    private void barRect(Entry e, YAxis.AxisDependency dependency, float phaseY, RectF out) {
        float half = mData.getBarWidth() / 2f;
        float y = e.getY() * phaseY;
        float top = y >= 0f ? y : 0f;
        float bottom = y <= 0f ? y : 0f;
        out.set(xToPixel(e.getX() - half), yToPixel(top, dependency), xToPixel(e.getX() + half),
                yToPixel(bottom, dependency));
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<IBarDataSet> sets = mData.getDataSets();
        for (IBarDataSet set : sets) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            // In this stub every entry is one rectangle up to its y times the y phase.
            // MPAndroidChart, by contrast, draws only the share of entries given by the x
            // animation phase, splits a stacked entry into one segment per stack value, and draws
            // a border when the set's bar border width is above 0.
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                barRect(e, set.getAxisDependency(), mPhaseY, mBarRect);
                if (mBarRect.right < mViewPortHandler.contentLeft() || mBarRect.left > mViewPortHandler.contentRight()) {
                    continue;
                }
                if (mDrawBarShadow) {
                    mShadowPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(mBarRect.left, mViewPortHandler.contentTop(), mBarRect.right,
                            mViewPortHandler.contentBottom(), mShadowPaint);
                }
                mBarPaint.setColor(set.getColor(j));
                canvas.drawRect(mBarRect, mBarPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        List<IBarDataSet> sets = mData.getDataSets();
        float valueOffset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            IValueFormatter formatter = set.getValueFormatter();
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setTypeface(set.getValueTypeface());
            Paint.FontMetrics metrics = mValuePaint.getFontMetrics();
            // No entry icons are ever drawn here. MPAndroidChart draws an entry's icon when the
            // set enables icons.
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                barRect(e, set.getAxisDependency(), mPhaseY, mBarRect);
                float x = mBarRect.centerX();
                if (x < mViewPortHandler.contentLeft() || x > mViewPortHandler.contentRight()) {
                    continue;
                }
                String text = formatter == null ? String.valueOf(e.getY())
                        : formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler);
                if (text == null || text.isEmpty() || set.getValueTextSize() <= 0f) {
                    continue;
                }
                boolean positive = e.getY() >= 0f;
                float y;
                if (mDrawValueAboveBar) {
                    y = positive ? mBarRect.top - valueOffset - metrics.descent : mBarRect.bottom + valueOffset - metrics.ascent;
                } else {
                    y = positive ? mBarRect.top + valueOffset - metrics.ascent : mBarRect.bottom - valueOffset - metrics.descent;
                }
                mValuePaint.setColor(set.getValueTextColor(j));
                canvas.drawText(text, x, y, mValuePaint);
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        for (Highlight high : highlights) {
            IBarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = mData.getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            barRect(e, set.getAxisDependency(), mPhaseY, mBarRect);
            int color = set.getHighLightColor();
            mHighlightPaint.setColor(Color.argb(set.getHighLightAlpha(), Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawRect(mBarRect, mHighlightPaint);
            high.setDraw(mBarRect.centerX(), mBarRect.top);
        }
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // Markers sit on the top of the highlighted bar, also when its highlight is not drawn
        if (mIndicesToHighlight != null) {
            for (Highlight high : mIndicesToHighlight) {
                IBarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
                Entry e = mData.getEntryForHighlight(high);
                if (set != null && e != null) {
                    barRect(e, set.getAxisDependency(), mPhaseY, mBarRect);
                    high.setDraw(mBarRect.centerX(), mBarRect.top);
                }
            }
        }
        super.drawMarkers(canvas);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /** With fit bars, the x range also holds the outer halves of the first and last bar. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    public BarData getBarData() {
        return mData;
    }
}
