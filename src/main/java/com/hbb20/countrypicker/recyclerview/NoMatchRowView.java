/*
 * A frame view that inflates the no-match layout, binds to its rowHolder and shows a stored
 * message in the tvMsg text view. setNoMatchAckText only keeps the text in a field; it reaches the
 * screen only when bindMessage runs.
 */
package com.hbb20.countrypicker.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hbb20.countrypicker.R;
import com.hbb20.countrypicker.databinding.CpNoMatchRowBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoMatchRowView extends FrameLayout {
    public String noMatchAckText;
    private CpNoMatchRowBinding binding;

    public NoMatchRowView(Context context) {
        // Mask 6 selects null attributes and a zero style attribute.
        this(context, null, 0, 6, null);
    }

    public NoMatchRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cp_no_match_row, this);

        // The binding is built from the inflated rowHolder view, so the layout must contain that
        // id.
        CpNoMatchRowBinding bind = CpNoMatchRowBinding.bind(findViewById(R.id.rowHolder));
        this.binding = bind;
    }

    public final void bindMessage() {
        TextView textView = this.binding.tvMsg;
        String str = this.noMatchAckText;
        // A null text, as before any setter runs, leaves the label empty.
        textView.setText(str);
    }

    public final String getNoMatchAckText() {
        String str = this.noMatchAckText;
        return str;
    }

    public final void setNoMatchAckText(String str) {
        this.noMatchAckText = str;
    }

    public /* synthetic */ NoMatchRowView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask drops the attributes and bit 4 zeroes defStyleAttr.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
