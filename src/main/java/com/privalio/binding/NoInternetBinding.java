/*
 * Wraps a RelativeLayout container around an included status card layout and has no variables of
 * its own. Its dirty flag only marks that a full pass is pending. Executing bindings, checking for
 * pending work and invalidating are each passed on to the included statusCard binding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class NoInternetBinding extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots are mapped: the root layout at 0 and the included no_internet_micro_floatr
        // layout at 1, which becomes a StatusCardBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"no_internet_micro_floatr"},
              new int[]{1},
              new int[]{R.layout.no_internet_micro_floatr});
        sViewsWithIds = null;
    }

    // variables
    private long mDirtyFlags = -1L;

    public NoInternetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NoInternetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (StatusCardBinding) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // Registers statusCard as a binding contained in this one.
        setContainedBinding(this.statusCard);
        this.containerLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Only the included card has views to update, so its pending bindings are run right away.
        ViewDataBinding.executeBindingsOn(this.statusCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the card also counts as pending here.
        return this.statusCard.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The card is invalidated before the rebind request, so the next pass refreshes it as
        // well.
        this.statusCard.invalidateAll();
        requestRebind();
    }

}
