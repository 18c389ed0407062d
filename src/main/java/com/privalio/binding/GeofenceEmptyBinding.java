/*
 * Binds an empty-state geofence layout whose action button hides progress on the bound item model
 * when clicked. The constructor maps the views and marks the binding fully dirty so the first
 * rebind runs. A click reaches onClick2 through an IndexedClickListener with source id 1, and
 * onClick2 reads mItemModel at that moment. Setting the item model sets bit 0x1, which
 * executeBindings never tests. Only the full-rebind bit 0x2 makes it attach the click listener.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.geofence.view.ProgressView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class GeofenceEmptyBinding extends GenericItemBinding implements IndexedClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has only this layout's own views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression get slots 2–5. Slots 0 and 1 are the root
        // and the button, found by their tags.
        sViewsWithIds.put(R.id.geofence_empty_image, 2);
        sViewsWithIds.put(R.id.geofence_empty_text_holder, 3);
        sViewsWithIds.put(R.id.noGeofenceTxtView, 4);
        sViewsWithIds.put(R.id.descriptionNoGeofenceTxtView, 5);
    }
    // views
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback;
    // 0x1: itemModel changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public GeofenceEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the size of the bindings array, covering slots 0–5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GeofenceEmptyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // The tag that let mapBindings find the button is no longer needed once the field holds
        // the view, so it is cleared.
        this.actionButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // mCallback must be assigned before this call, because the full rebind it requests
        // attaches mCallback to the button.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 269 is the id for the item model. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (269 == variableId) {
            setItemModel((ProgressView) variable);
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
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, so a pending 0x1 is dropped.
                // That changes nothing here, because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, View view) {
        // itemModel
        ProgressView itemModel = mItemModel;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;

        // A click that comes before any model is set does nothing.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {

            itemModel.hideProgress();
        }
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running meanwhile sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. Model changes need no rebinding, because the
        // click reads the model live.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
    }
    // setters
    @Override
    public void setItemModel(ProgressView ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This uses the same id 269 that setVariable accepts.
        notifyPropertyChanged(269);
        super.requestRebind();
    }
}
