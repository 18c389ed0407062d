/*
 * Binds a card view to a click listener built on this object; onClick2 then calls showLoading on
 * the current RegisterCallbacks. The constructor maps the single card view, creates an
 * IndexedClickListener with this object and id 1, and marks the listener bit dirty.
 * executeBindings later sets that listener on the card. setCallbacks only swaps the stored
 * callbacks, because onClick2 reads them at click time. All access to mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.RegisterCallbacks;
import com.privalio.k.listeners.IndexedClickListener;

public class LoginActionBinding extends CardBaseBinding implements IndexedClickListener.ClickCallback {
    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback1;

    // Bit 0: login state changed; bit 1: click listener still has to be bound.
    private long mDirtyFlags = -1L;

    public LoginActionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's one tagged view into an array. Index 0 is the CardView
        // passed to the base constructor as cardRoot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    /**
     * invalidateAll runs last in this constructor, so mDirtyFlags goes from -1 to 2 and the first
     * executeBindings attaches mCallback1 to the card.
     */
    private LoginActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        );
        // Clears the tag that mapBindings relied on. setRootTag then links root to this binding so
        // it can be found from the view.
        this.cardRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // rebind listeners
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bit 0 alone, even though executeBindings acts only on
            // bit 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 0 is dropped. That changes nothing,
            // since executeBindings never tests bit 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCallbacks(RegisterCallbacks LoginState) {
        this.loginState = LoginState;
        synchronized (this) {
            // For example, after construction the flags are 2. A call here makes them 3;
            // executeBindings then attaches the listener and clears them to 0. A later call sets
            // 1, so hasPendingBindings reports true, but no listener is reattached.
            mDirtyFlags |= 1L;
        }
        // Reports id 269, the same id setVariable accepts, and then asks for a rebind.
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // LoginState
        RegisterCallbacks loginState = this.loginState;
        // LoginState != null
        boolean loginStateJavaLangObjectNull = false;


        // The field is read once into a local, so a concurrent setCallbacks(null) cannot slip
        // between the check and the call. With no login state the click does nothing.
        loginStateJavaLangObjectNull = (loginState) != (null);
        if (loginStateJavaLangObjectNull) {

            loginState.showLoading();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 269 is handled. Any other id returns false, so the caller knows the variable
        // does not belong to this binding.
        if (269 == variableId) {
            setCallbacks((RegisterCallbacks) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got a local field count of 0, so no observable is registered and
        // nothing is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setCallbacks that runs during this
            // pass keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardRoot.setOnClickListener(mCallback1);
        }
    }
}
