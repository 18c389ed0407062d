/*
 * Binds an onboarding screen whose root includes a two-button layout as header and holds title and
 * body text views found by id. The constructor maps the four slots, registers the header as a
 * child and invalidates everything. The first executeBindings then writes both button labels from
 * string resources and runs the header's bindings. Nothing can be set afterwards, so later passes
 * only repeat that work after another invalidateAll.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

@SuppressWarnings("unchecked")
public class OnboardingBindingImpl extends NewAddPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included buttons at 1, and the title and body at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_bluetooth_onboarding_buttons"}
            , new int[] {1}
            , new int[] {com.stella.stella.R.layout.layout_bluetooth_onboarding_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.stella.stella.R.id.onboarding_title, 2);
        sViewsWithIds.put(com.stella.stella.R.id.onboarding_body, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set until invalidateAll narrows the value to the single full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public OnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.privalio.binding.DualButtonBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the included buttons still have changes of their own.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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

        // Only invalidateAll sets 0x2, so the labels are written on the first pass and again after
        // each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.header.setFirstLabel(getRoot().getResources().getString(R.string.onb_btn_add_picture));
            this.header.setSecondLabel(getRoot().getResources().getString(R.string.onb_btn_maybe_later));
        }
        // Runs the header's bindings after its labels are set, so both appear in this pass.
        executeBindingsOn(header);
    }
}
