/*
 * Wires the apply button of a filter menu to a filterState listener. A click calls onLoaded on
 * whatever listener is set at that moment. setFilterState and setVariable store the listener and
 * mark dirty bits, while executeBindings attaches the click listener only on a full invalidation.
 * The other views are only looked up and handed to the superclass, which owns those fields.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.privalio.filter.view.FilterLoadListener;
import com.privalio.generated.callback.OnClickListener;
import com.stella.stella.R;

public class LocationHistoryFilterMenuBinding2 extends LocationHistoryFilterMenuBinding implements OnClickListener.ClickCallback {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray SPARSE_VIEWS;
    static {
        SPARSE_VIEWS = new SparseIntArray();
        // Views found by id fill slots 2 to 8 of the nine-slot bindings array. Slots 0 and 1, the
        // root layout and the apply button, are not in this id map.
        SPARSE_VIEWS.put(R.id.locationHistoryFilterMenuCardView, 2);
        SPARSE_VIEWS.put(R.id.locationHistoryFilterMenuConstraint, 3);
        SPARSE_VIEWS.put(R.id.checkWarning, 4);
        SPARSE_VIEWS.put(R.id.topDividerLocationHistoryFilterMenu, 5);
        SPARSE_VIEWS.put(R.id.menuTitle, 6);
        SPARSE_VIEWS.put(R.id.menuSubTitle, 7);
        SPARSE_VIEWS.put(R.id.filterRecyclerView, 8);
    }

    // views
    private final android.widget.LinearLayout headerLayout;
    // listeners
    private final View.OnClickListener applyClickListener;

    public LocationHistoryFilterMenuBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, SPARSE_VIEWS));
    }
    private LocationHistoryFilterMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. For example,
        // slot 4, the checkWarning view, is passed second as a LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.applyButton.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        applyClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x2 is set, and that bit is what makes executeBindings
                // attach the click listener.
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
        }
        return false;
    }



    @Override
    public void setFilterState(FilterLoadListener FilterState) {
        this.filterState = FilterState;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings never tests. A new listener therefore
            // causes a rebind but no view change, and that is enough because clicks read the field
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a FilterLoadListener throws
        // ClassCastException at the cast.
        if (269 == variableId) {
            setFilterState((FilterLoadListener) variable);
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
        // After construction the snapshot is 0x2, so the listener is attached. A later
        // setFilterState gives 0x1, which fails this mask and leaves the existing listener in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.applyButton.setOnClickListener(applyClickListener);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // filterState
        FilterLoadListener filterState = this.filterState;
        // filterState != null
        boolean hasFilterState = (filterState) != (null);
        // The field is read once into a local, so the null check and the call use the same
        // reference. With no listener set, a click does nothing.
        if (hasFilterState) {
            filterState.onLoaded();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterState
        flag 1 (0x2L): null
    flag mapping end*/
}
