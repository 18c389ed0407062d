/*
 * Binds the scanner layout: a root ConstraintLayout, a scanner view and an included header whose
 * binding is a DealerInfoBinding. Two variables pass through to that header: title becomes its
 * name, and the UpdateView view model becomes its dealer info. Each setter marks a dirty bit under
 * the lock and requests a rebind. Then executeBindings forwards only the changed values and runs
 * the header's own pending bindings.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class ScannerBinding extends FragmentScannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes layout_header_scan into slot 1. The scanner view is found by
        // id and takes slot 2 of 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_scan"},
            new int[] {1},
            new int[] {R.layout.layout_header_scan});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanner, 2);
    }

    public ScannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (DealerInfoBinding) bindings[1]
            , (me.dm7.barcodescanner.zbar.ZBarScannerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.dealerInfo);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It sits in both masks in executeBindings, so the
                // header receives the title and the view model again.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own flags, so it is invalidated separately.
        this.dealerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.dealerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // 0x2 marks the title. 251 is the id that setVariable routes to this setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
            super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privalio.bike.register.view.UpdateView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model. 269 is its id in setVariable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
            super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (251 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setViewModel((com.privalio.bike.register.view.UpdateView) variable);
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
        // localize variables for thread safety
        // title
        java.lang.String title = this.title;
        // viewModel
        com.privalio.bike.register.view.UpdateView viewModel = this.viewModel;

        // Mask 0xa is the title bit 0x2 plus the full-rebind bit 0x8. Example: after setTitle
        // alone the flags are 0x2, so setName runs and setDealerInfo is skipped. A null title is
        // passed on unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            this.dealerInfo.setName(title);
        }
        // Mask 0xc is the view-model bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.dealerInfo.setDealerInfo(viewModel);
        }
        // The header applies the values it just received in this pass instead of waiting for its
        // own scheduled rebind.
        executeBindingsOn(this.dealerInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): this.dealerInfo
        flag 1 (0x2L): title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
