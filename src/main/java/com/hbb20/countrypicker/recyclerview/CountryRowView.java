/*
 * Inflates the divider row layout into a ConstraintLayout at construction and holds that content
 * unchanged afterward.
 */
package com.hbb20.countrypicker.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.countrypicker.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * View used by {@link DividerRowModel}; its content comes from an inflated layout.
 */
public final class CountryRowView extends ConstraintLayout {

    public CountryRowView(Context context) {
        // Mask 6 sets bits 2 and 4, so the delegating constructor passes null attributes and a
        // zero style attribute.
        this(context, null, 0, 6, null);
    }

    public CountryRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout's children are attached directly to this view.
        inflate(context, R.layout.cp_divider_row, this);
    }

    public /* synthetic */ CountryRowView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask swaps the attributes for null and bit 4 swaps defStyleAttr for 0; for
        // example, mask 2 keeps the given style but drops the attributes.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
