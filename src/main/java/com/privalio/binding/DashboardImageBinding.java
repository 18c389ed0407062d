/*
 * Binds a frame layout and an image view to two drawables and a size. The drawable given to
 * setLeftIcon becomes the frame's background. The drawable given to setRightIcon goes to the image
 * through ViewUtils.setImage. The size decides whether the frame is shown at all. The constructor
 * schedules a full pass through invalidateAll, so all three updates run once before any setter is
 * needed.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privalio.helpers.ViewUtils;

/**
 * Data binding for a holderBar and an image. Each setter sets one dirty bit and requests a rebind, and
 * executeBindings updates only the views whose mask includes a set bit.
 */
public class DashboardImageBinding extends IconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sDashboardIncludes = null;
    @Nullable
    private static final SparseIntArray sDashboardViewsWithIds = null;
    /**
     * Bits used: 1 left icon, 2 right icon, 4 size, 8 full rebind. The constructor's invalidateAll
     * overwrites the initial -1 with 8.
     */
    private long mDirtyFlags = -1L;

    public DashboardImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 becomes the holderBar and slot 1 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sDashboardIncludes, sDashboardViewsWithIds));
    }

    private DashboardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        this.holderBar.setTag(null);
        this.image.setTag(null);
            this.setRootTag(root);
            invalidateAll();
    }

    @Override
    public void setLeftIcon(@Nullable Drawable leftIcon) {
        this.rightIcon = leftIcon;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRightIcon(@Nullable Drawable rightIcon) {
        this.leftIcon = rightIcon;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(122);
            super.requestRebind();
    }
    @Override
    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(205);
            super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable leftIcon = this.rightIcon;
        Drawable rightIcon = this.leftIcon;
        int iconSize = this.iconSize;
        int bikeIconVisibility = 0;
        boolean showIconSize = false;

        if ((dirtyFlags & 12L) != 0L) {
            // A size of zero or below hides the holderBar with GONE (8); for example, 0 gives GONE and
            // 24 keeps it VISIBLE (0).
            showIconSize = iconSize > 0;
            if ((dirtyFlags & 12L) != 0L) {
                if (showIconSize) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (!showIconSize) {
                bikeIconVisibility = 8;
            }
        }

        if ((dirtyFlags & 9L) != 0) {
            ViewBindingAdapter.setBackground(this.holderBar, leftIcon);
        }

        if ((dirtyFlags & 12L) != 0) {
            this.holderBar.setVisibility(bikeIconVisibility);
        }

        if ((dirtyFlags & 10L) != 0) {
            ViewUtils.setImage(this.image, rightIcon);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setLeftIcon((Drawable) variable);
        }
        else if (122 == variableId) {
            setRightIcon((Drawable) variable);
        }
        else if (205 == variableId) {
            setIconSize((int) variable);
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
    public void invalidateAll() {
            synchronized(this) {
                this.mDirtyFlags = 8L;
            }

            requestRebind();
    }

}
