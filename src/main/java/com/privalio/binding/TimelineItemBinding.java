/*
 * Binds two variables of a timeline row. timelineText sets the text of timelineDate and hides that
 * view when the text is null. visible picks between two color resources for the background of
 * timelineContainer. Setters set one dirty bit each and request a rebind, and executeBindings
 * snapshots the bits and updates only the views whose inputs changed, with bit 0x4 marking a full
 * invalidation. Two similarly named fields differ: timeLineContainer is the root constraint layout
 * held here, while timelineContainer is the frame layout held by the superclass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.stella.stella.R;

public class TimelineItemBinding extends TimelineBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray SPARSE_VIEWS;
    static {
        SPARSE_VIEWS = new SparseIntArray();
        // Slots 3 to 5 are found by id. Slots 0 to 2 are not in this id map, and slot 0 is the
        // root kept in timeLineContainer.
        SPARSE_VIEWS.put(R.id.dot, 3);
        SPARSE_VIEWS.put(R.id.timeLineTitle, 4);
        SPARSE_VIEWS.put(R.id.timeLineDescription, 5);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout timeLineContainer;

    public TimelineItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEWS));
    }
    private TimelineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.timelineContainer.setTag(null);
        this.timeLineContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.timeLineContainer.setTag(null);
        this.timelineDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, 0x5 and 0x6, so the first pass sets the text, the
                // visibility and the background.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Bit 0x2 feeds only mask 0x6, so only the background color is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setTimelineText(String TimelineText) {
        this.timelineText = TimelineText;
        synchronized(this) {
            // Bit 0x1 feeds only mask 0x5, so the date text and its visibility are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (178 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (250 == variableId) {
            setTimelineText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timelineText = this.timelineText;
        java.lang.Boolean visible = this.visible;
        // These defaults survive only when their block is skipped, and in that case the matching
        // view update below is skipped too.
        int timelineDateVisibility = 0;
        int containerColor = 0;
        boolean visibleBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // timelineText == null
                boolean timelineTextIsNull = (timelineText) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(timelineTextIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // timelineText == null ? View.GONE : View.VISIBLE
                timelineDateVisibility = ((timelineTextIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // visible == true
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x6L) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // visible == true ? @color/checkBox : @color/disabledCheckBox
            containerColor = visibleBoolean ? androidx.databinding.ViewDataBinding.getColorFromResource(timelineContainer, R.color.checkBox) : androidx.databinding.ViewDataBinding.getColorFromResource(timelineContainer, R.color.disabledCheckBox);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The int color is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timelineContainer, androidx.databinding.adapters.Converters.convertColorToDrawable((containerColor)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timelineDate, timelineText);
            // Visibility is set in the same pass as the text, so a null text both clears and hides
            // the view.
            this.timelineDate.setVisibility(timelineDateVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timelineText
        flag 1 (0x2L): visible
        flag 2 (0x4L): null
        flag 3 (0x8L): timelineText == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): timelineText == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): visible == true ? @color/checkBox : @color/disabledCheckBox
        flag 6 (0x40L): visible == true ? @color/checkBox : @color/disabledCheckBox
    flag mapping end*/
}
