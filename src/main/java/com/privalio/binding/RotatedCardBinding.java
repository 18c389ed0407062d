/*
 * Binds a rotated card layout to a caption string and a highlighted flag. The caption goes to
 * ViewUtils.loadImageView for the card background, and the flag shows or hides the highlight dot.
 * Each setter marks a dirty bit and requests a rebind. executeBindings applies only the updates
 * whose masks overlap those bits. Slots 2 to 5 are found through view ids registered in the static
 * table.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;
import com.privalio.helpers.ViewUtils;
import com.stella.stella.R;

public class RotatedCardBinding extends ForegroundCardBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sRotatedIncludes = null;
    /**
     * Filled by the static block, which maps four view ids to slots 2 to 5.
     */
    @Nullable
    private static final SparseIntArray sRotatedViewsWithIds = new SparseIntArray();
    /**
     * Bits used: 1 caption, 2 full rebind, 4 highlighted. The constructor's invalidateAll
     * overwrites the initial -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public RotatedCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sRotatedIncludes, sRotatedViewsWithIds));
    }

    private RotatedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root CardView is slot 0 and the ForegroundImageView is slot 1; only these two have
        // their tags cleared afterwards.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ForegroundImageView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (View) bindings[2]
                , (View) bindings[4]
                , (AppCompatImageView) bindings[3]
        );
        this.card.setTag(null);
        this.cardBackground.setTag(null);
            this.setRootTag(root);
            invalidateAll();
    }

    static {
        sRotatedViewsWithIds.put(R.id.rotated_view, 2);
        sRotatedViewsWithIds.put(R.id.subscriptionImageView, 3);
        sRotatedViewsWithIds.put(R.id.rotationBorder, 4);
        sRotatedViewsWithIds.put(R.id.productIcon, 5);
    }




    @Override
    public void setCaption(String caption) {
        this.mCaption = caption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (280 == variableId) {
            setCaption((String) variable);
        }
        else if (283 == variableId) {
            setHighlighted((boolean) variable);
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String subProductName = this.mCaption;

        if ((dirtyFlags & 3L) != 0L) {
            ViewUtils.loadImageView(this.cardBackground, subProductName);
        }
        // Bit 4 is the highlight; it is also part of the full rebind.
        if ((dirtyFlags & 6L) != 0L) {
            this.highlightDot.setVisibility(this.mHighlighted ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                // Bit 2 is inside masks 3 and 6, so the next pass reloads the foreground image and
                // shows the highlight.
                this.mDirtyFlags = 2L;
            }

            requestRebind();
    }

}
