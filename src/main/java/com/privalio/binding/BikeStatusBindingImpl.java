/*
 * Builds the concrete binding for a bike status row that binds no variables. The public
 * constructor walks the inflated view tree once with mapBindings, which collects the root and
 * fourteen id-tagged views into one array. The private constructor then hands those views to the
 * RowsBinding superclass by array index. The only state is the dirtyFlags word: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, all under the same lock.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding implementation without variables; executing the bindings only clears the dirty flags.
 */
public class BikeStatusBindingImpl extends RowsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 holds the root, so the
     * ids use slots 1 to 14.
     */
    private static final SparseIntArray viewIdsMap;

    static {
        includes = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.name_bar, 1);
        viewIdsMap.put(R.id.bike_name_value, 2);
        viewIdsMap.put(R.id.battery_bar, 3);
        viewIdsMap.put(R.id.charge_bar, 4);
        viewIdsMap.put(R.id.battery_value, 5);
        viewIdsMap.put(R.id.battery_suffix, 6);
        viewIdsMap.put(R.id.range_bar, 7);
        viewIdsMap.put(R.id.range_value, 8);
        viewIdsMap.put(R.id.range_suffix, 9);
        viewIdsMap.put(R.id.location_bar, 10);
        viewIdsMap.put(R.id.location_prefix, 11);
        viewIdsMap.put(R.id.location_value, 12);
        viewIdsMap.put(R.id.updateText, 13);
        viewIdsMap.put(R.id.refreshImage, 14);
    }
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public BikeStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 15 is one root slot plus the fourteen mapped ids; an id added to viewIdsMap
        // with slot 15 would fall outside the array unless this count is raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdsMap));
    }

    private BikeStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match viewIdsMap: battery_bar maps to 3, so bindings[3] is cast to
        // LinearLayout and passed first. A mismatched index passes the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[2], (LinearLayout) bindings[4],
                (LinearLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
                (LinearLayout) bindings[1], (LinearLayout) bindings[7], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[13]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout tag used during mapping, and setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 the field starts with.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // dirtyFlags is always read and written under this lock, so this set and the clear in
            // executeBindings cannot interleave.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
