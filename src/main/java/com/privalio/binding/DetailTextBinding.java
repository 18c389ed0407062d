/*
 * Binds three strings to three text views on a card: title to headerText, subtitle to bodyText and
 * description to clippedText. Each setter stores its string, raises its own bit and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and sets only the texts
 * whose bit, or the full-rebind bit 8, is set. No click listeners or observable fields are
 * involved.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.customviews.TextViewNoClipping;

public class DetailTextBinding extends TextCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is subtitle, 2 is description, 4 is title and 8 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public DetailTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root card, 1 bodyText, 2 clippedText and 3 headerText. The super call
        // takes them in a different order from their indices.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (TextViewNoClipping) bindings[2]
            );
        this.headerText.setTag(null);
        this.cardView.setTag(null);
        this.bodyText.setTag(null);
        this.clippedText.setTag(null);
        setRootTag(root);
        // Sets bit 8 so the first pass writes all three texts, including those that are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true until the first pass runs, and again after any setter until the next
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 163, 268 and 20 return false. A value that is not a String throws
        // ClassCastException.
        boolean variableSet = true;
        if (163 == variableId) {
            setSubtitle((String) variable);
        }
        else if (268 == variableId) {
            setDescription((String) variable);
        }
        else if (20 == variableId) {
            setTitle((String) variable);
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
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Reports 163, the id this binding uses for subtitle in setVariable.
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter racing the bind raises its bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        String description = mDescription;
        String title = mTitle;

        // 0xc is title (4) or full rebind (8). For example, after setDescription alone the flags
        // are 2: 2 & 0xa is nonzero, while 2 & 0xc and 2 & 0x9 are zero, so only clippedText
        // changes.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.headerText, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is subtitle (1) or full rebind (8).
            TextViewBindingAdapter.setText(this.bodyText, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is description (2) or full rebind (8).
            TextViewBindingAdapter.setText(this.clippedText, description);
        }
    }
}
