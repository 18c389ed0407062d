/*
 * Binds a LinearLayoutCompat row holding two text views, primaryLabel and secondaryLabel, from the
 * strings primaryText and secondaryText. A third variable, statusState, is a MessageView that
 * receives both strings when secondaryLabel is clicked. Setters set bits 0x1, 0x4 and 0x2, while
 * invalidateAll sets 0x8. executeBindings writes each label only when its own bit or 0x8 is set,
 * and attaches the single click listener only on 0x8.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleValueBindingImpl extends StatusTextBinding implements com.privalio.k.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no include and no id-only views, mapBindings finds all three views by their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    private long mDirtyFlags = -1L;

    public TitleValueBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Three slots: root 0, primaryLabel 1, secondaryLabel 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.privalio.k.listeners.IndexedClickListener(this, 1);
        // Runs after the listener is created, so the first pass attaches it under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is full invalidation. It is part of both label masks and is the only bit that
            // attaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrimaryText(@androidx.annotation.Nullable java.lang.String PrimaryText) {
        // Setters store the value, set their bit under the lock, notify the id that setVariable
        // accepts, and schedule a rebind.
        this.primaryText = PrimaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@androidx.annotation.Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setStatusState(@androidx.annotation.Nullable com.privalio.bike.callbacks.MessageView StatusState) {
        this.statusState = StatusState;
        synchronized (this) {
            // No mask in executeBindings contains 0x2; statusState is only read by onClick2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // primaryText
        java.lang.String primaryText = this.primaryText;
        // statusState
        com.privalio.bike.callbacks.MessageView statusState = this.statusState;
        // secondaryText
        java.lang.String secondaryText = this.secondaryText;
        // statusState != null
        boolean statusStateJavaLangObjectNull = false;


        // statusState != null
        statusStateJavaLangObjectNull = (statusState) != (null);
        // The texts and statusState are read at click time, so the message uses the latest values
        // even before a rebind has run. A null statusState makes the click do nothing.
        if (statusStateJavaLangObjectNull) {




            // primaryText is passed first and secondaryText second.
            statusState.showMessage(primaryText, secondaryText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 69, 70 and 269. A value of the wrong type fails its cast, and any other id
        // returns false.
        if (69 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setStatusState((com.privalio.bike.callbacks.MessageView) variable);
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
        // Snapshot and reset under the lock. A setter that runs during this pass sets a new bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;
        // Example: after only setSecondaryText the flags are 0x4. 0x4 & 0x9 is 0, so primaryLabel
        // is skipped. 0x4 & 0xc is nonzero, so secondaryLabel is set. 0x4 & 0x8 is 0, so the
        // listener is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached once per full invalidation. onClick2 ignores the index it
            // was created with.
            this.secondaryLabel.setOnClickListener(mCallback1);
        }
    }
}
