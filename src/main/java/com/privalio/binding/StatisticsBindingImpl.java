/*
 * Binds a dashboard screen made of a FrameLayout root and a RecyclerView found by id. The
 * statistics callback can be set directly or through setVariable with id 280, but it is only
 * stored: it marks no dirty bit, requests no rebind and is never read by executeBindings.
 * executeBindings therefore only clears the pending flag that invalidateAll raised.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class StatisticsBindingImpl extends HealthStatisticDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is slot 1; the root FrameLayout is slot 0 and becomes container.
        sViewsWithIds.put(com.stella.stella.R.id.statisticDashboardRecyclerView, 1);
    }
    private long mDirtyFlags = -1L;

    public StatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
        public void setStatistics(@Nullable com.privalio.dashboard.callbacks.StatisticsCallback Statistics) {
        // Leaves mDirtyFlags untouched, so hasPendingBindings stays false after this call unless a
        // rebind was already due.
        this.mStatistics = Statistics;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (280 == variableId) {
            setStatistics((com.privalio.dashboard.callbacks.StatisticsCallback) variable);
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
        // Clearing the flag is what makes hasPendingBindings return false after a pass; no view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
