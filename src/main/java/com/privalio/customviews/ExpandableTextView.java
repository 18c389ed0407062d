package com.privalio.customviews;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private int maxLines = java.lang.Integer.MAX_VALUE;
    private boolean ellipsized = false;

    private ExpandableTextView.ExpandListener expandListener = null;

    /**
     * Reports whether the last laid-out line is ellipsized, then always collapses to one line.
     * With no layout yet it reports false.
     */
    private void checkEllipsis() {
        boolean ellipsized = false;
        Layout layout = this.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                ellipsized = true;
            }
        }

        this.ellipsized = ellipsized;
        // Runs even when nothing was cut, so every text change and listener registration collapses
        // the view.
        this.setMaxLines(1);
        ExpandableTextView.ExpandListener listener = this.expandListener;
        if (listener != null) {
            listener.onEllipsisChanged(this.ellipsized);
        }

    }

    private int getMyMaxLines() {
        return this.maxLines;
    }

    public void toggleExpanded() {
        // Any limit other than Integer.MAX_VALUE counts as collapsed, so toggling expands it.
        if (this.getMyMaxLines() == Integer.MAX_VALUE) {
            this.setMaxLines(1);
        } else {
            this.setMaxLines(Integer.MAX_VALUE);
        }

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Deferred with post so checkEllipsis runs after this callback rather than inside it.
        this.post(() -> {
            checkEllipsis();
        });
    }

    public void setExpandableListener(ExpandableTextView.ExpandListener expandListener) {
        this.expandListener = expandListener;
        // Reports the current state to the new listener at once.
        this.checkEllipsis();
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Records the limit so toggleExpanded can read the current state.
        this.maxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public ExpandableTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public interface ExpandListener {
        void onEllipsisChanged(boolean ellipsized);
    }
}
