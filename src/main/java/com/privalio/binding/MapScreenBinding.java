/*
 * Binds a screen that holds a MapView. flagEnabled decides whether the map switcher container is
 * shown, and a FilterView receives clicks from the title text and the icon. Each setter stores its
 * value, marks a bit in mDirtyFlags (0x1 flagEnabled, 0x2 location, 0x4 full refresh) and requests
 * a rebind. executeBindings copies and clears those bits and applies only the matching updates.
 * There are no included layouts, so no child bindings are marked or executed.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.privalio.filter.view.FilterView;
import com.privalio.k.listeners.IndexedClickListener;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

public class MapScreenBinding extends FragmentLocationHistoryBinding implements IndexedClickListener.ClickCallback {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.mainView, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.mapSwitcherContainer, 8);
        sViewsWithIds.put(R.id.floatrContainer, 9);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout mapSwitcherLayout;

    // listeners
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;

    private long mDirtyFlags = -1L;
    public MapScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The ten slots hold the root at 0, the two clickable views at 1 and 2, the switcher
        // container at 3, and the id-only views at 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MapScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (FrameLayout) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[5]
                , (MapView) bindings[7]
                , (FrameLayout) bindings[8]
                , (AppCompatTextView) bindings[6]
        );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mapSwitcherLayout = (ConstraintLayout) bindings[3];
        this.mapSwitcherLayout.setTag(null);
        setRootTag(root);

        // listeners
        mCallback8 = new IndexedClickListener(this, 1);
        mCallback9 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flags are checked, since this binding has no child bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks used in executeBindings, so a full refresh re-applies both
            // visibility and listeners.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLocation(FilterView Location) {
        this.location = Location;
        synchronized (this) {
            // Bit 0x2 is in no mask in executeBindings, because the FilterView is read only when a
            // click arrives. The bit still keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Index 1 (title text) calls hideLoading and index 2 (icon) calls showError. The field is
        // copied to a local first, and a null location makes either click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // location != null
                boolean locationJavaLangObjectNull = false;
                // location
                FilterView location = this.location;

                locationJavaLangObjectNull = (location) != (null);
                if (locationJavaLangObjectNull) {


                    location.hideLoading();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // location != null
                boolean locationJavaLangObjectNull = false;
                // location
                FilterView location = this.location;

                locationJavaLangObjectNull = (location) != (null);
                if (locationJavaLangObjectNull) {


                    location.showError();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match the setters' notifyPropertyChanged calls. Any other id returns false, and
        // a null for the boolean id fails on unboxing.
        if (168 == variableId) {
            setFlagEnabled((boolean) variable);
        }
        else if (269 == variableId) {
            setLocation((FilterView) variable);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int flagEnabledViewVisibleViewGone = 0;
        boolean flagEnabled = false;

        flagEnabled = this.flagEnabled;
        // 0x5 is flagEnabled (0x1) or a full refresh (0x4). For example, setFlagEnabled(false)
        // leaves 0x1, and 0x1 & 0x5 is 1, so the switcher container is set to GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (flagEnabled) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // read flagEnabled ? View.VISIBLE : View.GONE
            flagEnabledViewVisibleViewGone = ((flagEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a full refresh, since they never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconImage.setOnClickListener(mCallback9);
            this.titleText.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mapSwitcherLayout.setVisibility(flagEnabledViewVisibleViewGone);
        }
    }

}
