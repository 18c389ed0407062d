/*
 * Gives typed access to a dealer map screen's views without binding any data to them. The
 * constructor places the root and six views found by id into a seven-slot array and hands the six
 * to the parent. setVariable accepts no ids, setMapState only stores its argument, and
 * executeBindings just clears the dirty flags, so a rebind changes no view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.DealerListView;
import com.stella.stella.R;

public class DealerSelectBinding extends FragmentDealersMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;


    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 hold the views found by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.pickADealerTitleTextView, 2);
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.mapSwitcherContainer, 4);
        sViewsWithIds.put(R.id.crosshairImageView, 5);
        sViewsWithIds.put(R.id.dealerSelectContainer, 6);
    }

    public DealerSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DealerSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.mapbox.mapboxsdk.maps.MapView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 keeps hasPendingBindings true until the next executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        // Returns false for every id, so a caller cannot set the map state through this route.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMapState(@Nullable DealerListView mapState) {
        // Stored only: no dirty bit and no rebind.
        this.mMapState = mapState;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock; no view is written.
            mDirtyFlags = 0;
        }
    }
}
