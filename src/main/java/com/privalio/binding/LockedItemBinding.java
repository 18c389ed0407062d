/*
 * Binds a locked-item card by passing a String variable (id 29) to ViewUtils.loadImage for the
 * icon image view. setText stores mText and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the object lock and reloads the image when
 * either bit is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.helpers.ViewUtils;
import com.stella.stella.R;

public class LockedItemBinding extends TextCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold views found by id. Slots 0 and 1, the card and the icon, are found by
        // tag.
        sViewsWithIds.put(R.id.lockedImageView, 2);
        sViewsWithIds.put(R.id.lockedImageTextView, 3);
    }
    // 0x1: text changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public LockedItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the size of the bindings array, covering slots 0–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LockedItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            );
        // Tags on the two views found by tag are cleared once the fields hold them.
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // This first rebind runs loadImage with whatever mText holds at that point.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing earlier bits. The 0x3 mask in
                // executeBindings still covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 29 is the text variable's id. Other ids return false.
        if (29 == variableId) {
            setText((java.lang.String) variable);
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        java.lang.String text = null;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a concurrent setText from being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field text
        text = this.mText;
        // 0x3 is text changed (0x1) or full rebind (0x2). For example, after setText only, the
        // flags are 0x1, 0x1 & 0x3 = 1, and the image reloads.
        if ((dirtyFlags & 0x3L) != 0) {

            // The text goes to ViewUtils.loadImage for the image view, not into a text view. It is
            // passed even when null.
            ViewUtils.loadImage(this.iconImage, text);
        }
    }
    // setters
    @Override
    public void setText(java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This uses the id that setVariable accepts for the text.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
}
