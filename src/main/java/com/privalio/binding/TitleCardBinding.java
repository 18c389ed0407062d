/*
 * Binds a card whose visibility follows a nullable Boolean enabled, and whose button click calls
 * statusState.onReady. Each setter stores its value, raises a bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, updates the card's visibility
 * and, on a full rebind, attaches the click listener. The title text view is found by id, and
 * these bindings never touch it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.activity.callbacks.ReadyListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class TitleCardBinding extends StatusCardBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view has an id but no binding tag, so mapBindings fills slot 2 by id and its
        // tag is left alone below.
        sViewsWithIds.put(R.id.titleTextView, 2);
    }
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 is enabled, 2 is statusState and 4 is a full rebind. With only two variables, the
     * full-rebind bit is 4 here, not 8.
     */
    private long mDirtyFlags = -1L;

    public TitleCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card, 1 the button and 2 the title.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        // This comes after mCallback2 exists, because the first pass (bit 4) attaches that
        // listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 159 is cast to Boolean, so null is accepted here and unboxed safely later. Id 269
        // takes a ReadyListener. Other ids return false.
        boolean variableSet = true;
        if (159 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (269 == variableId) {
            setStatusState((ReadyListener) variable);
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
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setStatusState(@Nullable ReadyListener StatusState) {
        this.mStatusState = StatusState;
        synchronized(this) {
            // No mask tests bit 2, so statusState matters only on click.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * sourceId and the view are not read. With no statusState, the click does nothing.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // statusState != null
        boolean statusStateJavaLangObjectNull = false;
        // statusState
        ReadyListener statusState = mStatusState;

        statusStateJavaLangObjectNull = (statusState) != (null);
        if (statusStateJavaLangObjectNull) {
            statusState.onReady();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter racing the bind raises its bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        boolean safeUnboxEnabled = false;
        int viewModelEnabledViewVISIBLEViewGONE1 = 0;

        // 0x5 is enabled (1) or full rebind (4). safeUnbox turns null into false, so an unset or
        // null enabled hides the card. For example, setEnabled(null) gives flags 1: 1 & 0x5 is 1,
        // safeUnbox yields false and the card becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(enabled)
                safeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(safeUnboxEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read enabled ? View.VISIBLE : View.GONE
                viewModelEnabledViewVISIBLEViewGONE1 = (safeUnboxEnabled) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, so later passes leave it in place.
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The root card itself is hidden or shown, and GONE also frees its layout space.
            this.cardView.setVisibility(viewModelEnabledViewVISIBLEViewGONE1);
        }
    }
}
