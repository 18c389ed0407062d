// Stand-in for AndroidDeveloperLB's auto_fit_textview (com.lb.auto_fit_textview), written from the
// app's callers: a TextView whose text size shrinks, from the size it was given down to a minimum,
// until its text fits the space it is laid out in.
package com.lb.auto_fit_textview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {
    private float mMaxTextSize;
    private float mMinTextSize;
    private boolean mInitialized;
    private final TextPaint mTestPaint = new TextPaint();

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, getResources().getDisplayMetrics());
        mInitialized = true;
    }

    /** The largest size, in pixels; the size set by setTextSize. */
    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    /** The smallest size (in pixels) the text shrinks to. */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        requestLayout();
    }

    public float getMinTextSize() {
        return mMinTextSize;
    }

    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (mInitialized) {
            mMaxTextSize = getTextSize();
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mInitialized) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int availableWidth = widthMode == MeasureSpec.UNSPECIFIED ? -1
                    : MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int availableHeight = heightMode == MeasureSpec.UNSPECIFIED ? -1
                    : MeasureSpec.getSize(heightMeasureSpec) - getCompoundPaddingTop() - getCompoundPaddingBottom();
            if (availableWidth > 0) {
                float size = fittingSize(availableWidth, availableHeight);
                if (size != getTextSize()) {
                    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mInitialized) {
            requestLayout();
        }
    }

    /** The largest size between the minimum and maximum at which the text fits; the minimum if none does. */
    private float fittingSize(int availableWidth, int availableHeight) {
        CharSequence text = getText();
        if (text == null || text.length() == 0 || mMaxTextSize <= mMinTextSize) {
            return mMaxTextSize;
        }
        if (fits(text, mMaxTextSize, availableWidth, availableHeight)) {
            return mMaxTextSize;
        }
        float low = mMinTextSize;
        float high = mMaxTextSize;
        while (high - low > 0.5f) {
            float mid = (low + high) / 2f;
            if (fits(text, mid, availableWidth, availableHeight)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private boolean fits(CharSequence text, float size, int availableWidth, int availableHeight) {
        mTestPaint.set(getPaint());
        mTestPaint.setTextSize(size);
        int maxLines = getMaxLines();
        boolean singleLine = maxLines == 1;
        if (singleLine) {
            if (mTestPaint.measureText(text, 0, text.length()) > availableWidth) {
                return false;
            }
            return availableHeight < 0 || mTestPaint.getFontMetricsInt(null) <= availableHeight;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mTestPaint, availableWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE && layout.getLineCount() > maxLines) {
            return false;
        }
        // A word that does not fit on a line of its own is broken inside; that does not fit either
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > availableWidth) {
                return false;
            }
            int end = layout.getLineEnd(i);
            if (end > 0 && end < text.length() && Character.isLetterOrDigit(text.charAt(end - 1))
                    && Character.isLetterOrDigit(text.charAt(end))) {
                return false;
            }
        }
        return availableHeight < 0 || layout.getHeight() <= availableHeight;
    }
}
