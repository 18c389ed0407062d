/*
 * Binds a layout whose only tracked view is a root LinearLayoutCompat and which has no variables,
 * so each bind pass only clears the dirty flags. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock on this binding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LinearContainerBinding extends YourLocationCalloutBinding  {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray SPARSE_VIEWS = null;

    // views
    private final androidx.appcompat.widget.LinearLayoutCompat container;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        // There is one binding slot, index 0, which is the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_VIEWS));
    }
    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, so hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because this binding has no variables. Callers get false rather
        // than an exception.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written. Clearing the flags is what makes hasPendingBindings return false
            // after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
