/*
 * Binds a layout whose root LinearLayout holds four FrameLayout card containers, found by view id,
 * and which has no data variables. The constructor maps the inflated views into a five-slot array,
 * passes the cast views to the superclass, then calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this: invalidateAll
 * sets the single bit 0x1 and executeBindings clears it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class CardContainersBinding extends FragmentAboutYourBikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each container id gets its own slot from 1 to 4; slot 0 is the LinearLayout read as
        // bindings[0], which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.dealerCardContainer, 1);
        sViewsWithIds.put(R.id.batteryCardContainer, 2);
        sViewsWithIds.put(R.id.connectivityCardContainer, 3);
        sViewsWithIds.put(R.id.insuranceCardContainer, 4);
    }

    public CardContainersBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardContainersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[4]
        );
        // Clears the tag that data binding used to find this view once the mapping is done.
        this.listFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted: every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the pending state is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
