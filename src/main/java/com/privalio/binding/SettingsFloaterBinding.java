/*
 * Drives a settings panel from two booleans through a dirty-bit scheme. Each setter stores its
 * value, sets one bit under the instance lock and requests a rebind. executeBindings later
 * snapshots the bits and touches only the views whose mask matches. Bit 0x10, set by
 * invalidateAll, stands for a full rebind and is included in every mask. The included header is a
 * child binding whose pending work is checked and executed along with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.settings.view.SettingsView;
import com.stella.stella.R;

/**
 * Binds the settings floater: setIsEditable decides whether contentLayout and the header actions
 * show, and setIsVisible decides whether the progress bar shows.
 */
public class SettingsFloaterBinding extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 1 holds the included card layout, and that layout's binding
        // lands in slot 3, which the constructor hands to the superclass as the header.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"layout_floater_card"}, new int[] {3}, new int[] {R.layout.layout_floater_card});
        // Views that have ids but no bindings still get slots: main goes to slot 4 and the
        // recycler to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.settingsRecyclerView, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout floaterRoot;

    public SettingsFloaterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-element array indexed as the static
        // tables describe, and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsFloaterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.privalio.binding.ActionCardBinding) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Slot 0 is the root layout itself, and clearing its tag and the tags below drops the
        // marker mapBindings used to find each view.
        this.floaterRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.floaterRoot.setTag(null);
        setContainedBinding(this.header);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Starts from a full rebind, so the first executeBindings pass sets every view, not only
        // those whose setters were called.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending 0x2 or 0x4 bit is replaced; nothing is lost
        // because the 0x12 and 0x14 masks both include 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any local bit is set or if the header still has its own work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setIsEditable(boolean _editable) {
        // setIsEditable stores into mIsVisible, which executeBindings uses for the header actions and
        // contentLayout.
        this.mIsVisible = _editable;
        // The bit is set under the same lock that executeBindings uses to read and clear
        // mDirtyFlags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the same id that setVariable dispatches on to property listeners, before the
        // rebind is requested.
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean _visible) {
        // setIsVisible stores into mIsEditable, which only controls progressBar visibility.
        this.mIsEditable = _visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingsView ViewModel) {
        // This only stores the value: no dirty bit is set and executeBindings never reads
        // mViewModel, so no view changes.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id it does not know. A null or non-Boolean value for 142 or 201
        // throws at the unboxing cast.
        boolean variableSet = true;
        if (142 == variableId) {
            setIsEditable((boolean) variable);
        }
        else if (201 == variableId) {
            setIsVisible((boolean) variable);
        }
        else if (269 == variableId) {
            setViewModel((SettingsView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are handled, so only the setters and invalidateAll can mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters that run during this pass set fresh bits
        // instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = this.mIsVisible;
        int isVisibleViewVISIBLEViewGONE = 0;
        boolean isEditable = this.mIsEditable;
        int isEditableViewVISIBLEViewGONE0Int81 = 0;

        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (isVisible) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: setIsEditable(false) sets bit 0x2, 0x2 & 0x12 is non-zero, so contentLayout
            // becomes GONE and the header actions are hidden.
            isVisibleViewVISIBLEViewGONE = ((isVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (isEditable) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            isEditableViewVISIBLEViewGONE0Int81 = ((isEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.header.setShowActions(isVisible);
            this.contentLayout.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
        // Only a full rebind sets the header's title, description and button text, because nothing
        // else changes them.
        if ((dirtyFlags & 0x10L) != 0) {
                this.header.setDescription(getRoot().getResources().getString(com.stella.stella.R.string.settings_not_the_bike_owner_floatr_description));
                this.header.setButtonText(getRoot().getResources().getString(com.stella.stella.R.string.dismiss));
                this.header.setTitle(getRoot().getResources().getString(com.stella.stella.R.string.settings_not_the_bike_owner_floatr_title));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.progressBar.setVisibility(isEditableViewVISIBLEViewGONE0Int81);
        }
        // Runs the header's pending bindings after its setters above, so the header reflects the
        // values from this pass.
        executeBindingsOn(this.header);
    }
    // dirty flag: 0x2 and 0x4 mark changed variables, 0x10 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
