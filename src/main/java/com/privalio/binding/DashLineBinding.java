/*
 * Binds two float values onto a dash-line layout: progress becomes the constraint bias of the
 * track view, and rotation becomes the constraint bias of the overlay view. Each setter stores its
 * value in the inherited field, sets a dirty bit under a lock and requests a rebind.
 * executeBindings later takes and clears the bits and passes only the changed values to ViewUtils.
 * invalidateAll sets a bit that both checks match, so the first pass applies both values.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.helpers.ViewUtils;
import com.stella.stella.R;

public class DashLineBinding extends FloatValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.dashLineView, 3);
    }

    /**
     * Bit 1 marks rotation, bit 2 marks progress and bit 4 marks a full refresh; the field is read
     * and written only inside synchronized(this).
     */
    private long dirtyFlags;

    public DashLineBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the layout, with the view whose id is
        // dashLineView in slot 3; the private constructor casts each slot to the type the parent
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private DashLineBinding(DataBindingComponent bindingComponent, View root, Object[] viewGroups) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) viewGroups[0]
                , (View) viewGroups[2]
                , (AppCompatImageView) viewGroups[3]
                , (View) viewGroups[1]
        );
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.track.setTag(null);
        this.overlay.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with the full-refresh bit 4, so the first executeBindings sets
        // both biases.
        this.invalidateAll();
    }

    @Override
    public void setProgress(float progress) {
        mProgress = progress;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setRotation(float rotation) {
        mRotation = rotation;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float rotation = mRotation;
        float progress = mProgress;
        // 0x6 is progress bit 2 or full-refresh bit 4; for example, after setProgress(0.25f) only
        // bit 2 is set, so only the track bias changes.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewUtils.setConstraintBias(this.track, progress);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // 0x5 is rotation bit 1 or full-refresh bit 4.
            ViewUtils.setConstraintBias(this.overlay, rotation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setProgress((float) variable);
        }
        else if (266 == variableId) {
            setRotation((float) variable);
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
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
