/*
 * Binds four variables to four views of a row: three strings set as text and one Drawable passed
 * to ViewUtils.setImage. Each setter stores its value, sets its own dirty bit, notifies the
 * property id that setVariable also matches, and requests a rebind. executeBindings snapshots the
 * bits and updates only the views whose bit, or the invalidate bit 0x10, is set.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.helpers.ViewUtils;
import com.stella.stella.R;

/**
 * Four variables, one view each: leadingText to titleView, badgeIcon to rowIcon, trailingText to
 * rowValue, badgeText to rowNote. The names do not line up, so go by the code.
 */
public class RideInfoBinding extends ClippedRowBinding  {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray SPARSE_VIEWS;
    static {
        SPARSE_VIEWS = new SparseIntArray();
        // Only the image holder card is found by id, at slot 5. Slots 0 to 4 are not in this id
        // map.
        SPARSE_VIEWS.put(R.id.rideImageHolderCardView, 5);
    }

    public RideInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEWS));
    }
    private RideInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed first and slot 0, the root layout, second. Slot 5, the card, is the
        // only one whose tag is not cleared below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.privalio.customviews.TextViewNoClipping) bindings[3]
            );
        this.titleView.setTag(null);
        this.rowContainer.setTag(null);
        this.rowIcon.setTag(null);
        this.rowValue.setTag(null);
        this.rowNote.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10. Every mask in executeBindings includes this bit, so the next
                // pass writes all four views.
                mDirtyFlags = 0x10L;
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
    public void setLeadingText(String LeadingText) {
        this.leadingText = LeadingText;
        synchronized(this) {
            // Bit 0x8 is paired with 0x10 in mask 0x18, which updates titleView.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setBadgeIcon(Drawable BadgeIcon) {
        this.badgeIcon = BadgeIcon;
        synchronized(this) {
            // Bit 0x2 is tested by mask 0x12, which updates rowIcon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setTrailingText(String TrailingText) {
        this.trailingText = TrailingText;
        synchronized(this) {
            // Bit 0x1 is tested by mask 0x11, which updates rowValue.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setBadgeText(String BadgeText) {
        this.badgeText = BadgeText;
        synchronized(this) {
            // Bit 0x4 is tested by mask 0x14, which updates rowNote.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each recognised id goes to its typed setter. An unknown id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setLeadingText((String) variable);
        }
        else if (122 == variableId) {
            setBadgeIcon((Drawable) variable);
        }
        else if (209 == variableId) {
            setTrailingText((String) variable);
        }
        else if (267 == variableId) {
            setBadgeText((String) variable);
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
            // Snapshot and clear happen together under the lock, so a setter that runs during this
            // pass sets its bit again and the next pass applies it.
            mDirtyFlags = 0;
        }
        java.lang.String leadingText = this.leadingText;
        android.graphics.drawable.Drawable badgeIcon = this.badgeIcon;
        java.lang.String badgeText = this.badgeText;
        java.lang.String trailingText = this.trailingText;

        // Example: after setBadgeIcon alone the snapshot is 0x2. Only mask 0x12 matches, so
        // rowIcon is updated and the three text views keep their current text.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, leadingText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewUtils.setImage(this.rowIcon, badgeIcon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.rowValue, trailingText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.rowNote, badgeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trailingText
        flag 1 (0x2L): badgeIcon
        flag 2 (0x4L): badgeText
        flag 3 (0x8L): leadingText
        flag 4 (0x10L): null
    flag mapping end*/
}
