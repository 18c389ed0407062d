/*
 * Sets a fixed color and typeface on the text paint in both the draw and measure passes, so the
 * width measured for the span matches what is drawn.
 */
package com.privalio.customviews;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

// Applies a typeface, keeping the paint's current style, and a text color.
public class StyledTypefaceSpan extends MetricAffectingSpan {
    private final int color;
    private final Typeface typeface;

    private final void applyStyle(TextPaint textPaint) {
        textPaint.setColor(this.color);
        Typeface current = textPaint.getTypeface();
        // With no current typeface the style is 0 (normal); with a bold paint, Typeface.create
        // returns the bold variant of the stored typeface.
        int style = current != null ? current.getStyle() : 0;
        textPaint.setTypeface(Typeface.create(this.typeface, style));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        this.applyStyle(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        this.applyStyle(textPaint);
    }

    public StyledTypefaceSpan(Typeface typeface, int color) {
        this.typeface = typeface;
        this.color = color;
    }
}
