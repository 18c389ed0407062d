/*
 * Binds the dashboard layout, whose root includes a card binding and five views found by id, and
 * drives the included card from a single full-rebind bit. The constructor maps the views,
 * registers the card as a child and calls invalidateAll, which marks this binding and the card
 * dirty and asks for a rebind. executeBindings later clears the flag, writes the subtitle and runs
 * the card's own bindings in the same pass.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Sets a fixed subtitle on the included cardButton card. No variables are bound, so bit 0x2 only means
 * a full rebind.
 */
@SuppressWarnings("unchecked")
public class DashboardBindingImpl extends DashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the included microfloater card, bound as cardButton. Slots 2 to 6 are plain views
        // found by id, and slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_microfloater_card"}
            , new int[] {1}
            , new int[] {com.stella.stella.R.layout.layout_microfloater_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.stella.stella.R.id.scrollContainer, 2);
        sViewsWithIds.put(com.stella.stella.R.id.containerDashboardFragment, 3);
        sViewsWithIds.put(com.stella.stella.R.id.routeContainer, 4);
        sViewsWithIds.put(com.stella.stella.R.id.ridesContainer, 5);
        sViewsWithIds.put(com.stella.stella.R.id.geofencesContainer, 6);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x2; reads and writes happen under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root ConstraintLayout; the other indexes match those given to
        // sViewsWithIds and sIncludes, so each cast holds only while those tables and this list
        // agree.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.privalio.binding.CardButtonBinding2) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Registers cardButton as a child, so invalidateAll and hasPendingBindings also cover it.
        setContainedBinding(this.cardButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full pass also redraws the card, not just this
        // binding's subtitle.
        cardButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included card has unapplied changes.
        if (cardButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected and false tells the caller nothing was set.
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

        if ((dirtyFlags & 0x2L) != 0) {
            this.cardButton.setSubtitle(getRoot().getResources().getString(R.string.track_ride_deleted));
        }
        // Runs after the subtitle is set, so the card shows the new text in this same pass rather
        // than waiting for its own rebind.
        executeBindingsOn(cardButton);
    }
}
