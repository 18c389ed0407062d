/*
 * Concrete binding for a card that, when tapped, calls hideLoading on the bound InviteView. The
 * constructor maps the card's views, builds one click listener and marks the binding dirty. The
 * first executeBindings then attaches that listener to the card. Setting the view model only
 * stores it and notifies observers, because the click handler reads the current model at tap time
 * instead of copying it into views.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.k.listeners.ClickCallback;
import com.privalio.invite.view.InviteView;
import com.stella.stella.R;

public class OwnContactCardBinding extends ConstraintFrameItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 1 to 3 of the bindings array. Slot 0 has no id entry; it holds
     * the root, which is cast to CardView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.OwnContactCard, 1);
        sViewsWithIds.put(R.id.addOwnUserFrameLayout, 2);
        sViewsWithIds.put(R.id.addOwnContactCheckBox, 3);
    }
    private final View.OnClickListener mCallback;

    public OwnContactCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root and returns an array of four slots. The private
        // constructor casts those slots into the views the superclass takes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OwnContactCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the array indexes here run
        // 1, 3, 0, 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatCheckBox) bindings[3]
            , (CardView) bindings[0]
            , (FrameLayout) bindings[2]
            );
        // cardView is the root from slot 0, stored by the superclass. Its tag is cleared once
        // mapping is done.
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // Marks the invalidate flag so the first pass attaches the click listener. mCallback must
        // already exist at this point, which is why it is built on the line before.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x2, which covers the
            // listener, the only view work executeBindings does.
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
    public void setViewModel(InviteView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is recorded, but executeBindings tests only 0x2, so a new view model does
            // not rewire the card. The click handler reads the field when the card is tapped.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for id 269 are told the variable changed. setVariable accepts the
        // same id.
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // under 269 that is not an InviteView throws ClassCastException.
        if (269 == variableId) {
            setViewModel((InviteView) variable);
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
        // The flags are read and cleared under the lock, so a setter that runs meanwhile sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached once per invalidateAll. Later passes triggered by
            // setViewModel leave it in place.
            this.cardView.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick2(int i, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // The field is copied to a local, so a concurrent setViewModel cannot change it between
        // the null check and the call.
        InviteView viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before any view model is set, or after it is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.hideLoading();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
