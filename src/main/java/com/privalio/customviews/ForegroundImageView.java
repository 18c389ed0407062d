/*
 * Adds no behaviour of its own; the three constructors only pass through to AppCompatImageView, so
 * inflating it from XML with attributes and a default style works as it does for its parent.
 */
package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for card backgrounds. Its android:foreground drawable is drawn over the image, which
 * views support from API 23 on.
 */
public final class ForegroundImageView extends AppCompatImageView {

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
