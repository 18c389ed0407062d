/*
 * Binds a date-picker layout's confirm and cancel buttons to a FilterEventListener model. The
 * constructor places the inflated views into a bindings array by index and passes them to the base
 * binding. It ends with invalidateAll, which sets the one-time bit so that the first
 * executeBindings attaches both IndexedClickListener instances. Clicks return through onClick2
 * with the index given at construction. onClick2 reads the model at click time, so the model can
 * be set before or after the first binding pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.privalio.filter.view.FilterEventListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class CalendarBinding extends LocationDatePickerBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = null;
        // Maps id-only views to their slots (3 to 5). Slots 0 to 2 are not listed: they are the
        // root and the two buttons, and the constructor clears their tags.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.calendarContainerCardView, 3);
        VIEW_ID_MAP.put(R.id.calendarView, 4);
        VIEW_ID_MAP.put(R.id.calendarDivider, 5);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * marks a model change and 0x2 marks a full rebind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;

    public CalendarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 6 is the size of the bindings array, one slot for each index from 0 to 5 used below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private CalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (CardView) bindings[3]
                , (View) bindings[5]
                , (CalendarView) bindings[4]
                , (AppCompatButton) bindings[2]
        );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The indexes 1 and 2 are what onClick2 receives, and they tell confirm from cancel.
        this.confirmClickListener = new IndexedClickListener(this, 1);
        this.cancelClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked because it has no included layouts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which reports that this binding has no such variable.
        if (269 == variableId) {
            setDatePickerModel((FilterEventListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings acts only on
            // 0x2 anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setDatePickerModel(@Nullable FilterEventListener DatePickerModel) {
        this.mDatePickerModel = DatePickerModel;
        synchronized (this) {
            // The model bit is recorded, but executeBindings does not test it, because the
            // listeners read mDatePickerModel when clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // click listeners are bound only once
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
    }

    @Override
    public final void onClick2(int callbackArg_0, View callbackArg_1) {
        int flag = callbackArg_0;
        // Index 1 (confirm) calls onClearFilters and index 2 (cancel) calls onRetry. With a null
        // model the click does nothing.
        if (flag == 1) {
            FilterEventListener datePickerModel = this.mDatePickerModel;
            if (datePickerModel != null) {
                datePickerModel.onClearFilters();
            }

        } else if (flag == 2) {
            FilterEventListener datePickerModel = this.mDatePickerModel;
            if (datePickerModel != null) {
                datePickerModel.onRetry();
            }

        }
    }
}
