/*
 * Binds a row of two text labels, hiding the whole row when there is no secondary text and handing
 * long presses on the secondary label to a validator. The three setters store a value, mark a bit
 * and request a rebind; executeBindings then applies only the parts whose bits are set. The
 * handler is read at press time and is not bound to a view, so changing it updates nothing on
 * screen.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class RideItemBindingImpl extends TextPairBinding implements com.privalio.k.listeners.IndexedLongClickListener.LongClickCallback {

    /**
     * No includes or id lookups: the root and both labels sit at slots 0 to 2 and are located by
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnLongClickListener mCallback37;
    /**
     * Bits: 0x1 primary text, 0x2 handler, 0x4 secondary text, 0x8 full rebind; every bit stays
     * set until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RideItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RideItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.privalio.k.listeners.IndexedLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            // Bit 0x4 drives both the secondary label and the row's visibility in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setRideHandler(@Nullable com.privalio.bike.contract.Validator RideHandler) {
        this.rideHandler = RideHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 269, the one setVariable maps to the handler.
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final boolean onLongClick2(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        com.privalio.bike.contract.Validator rideHandler = this.rideHandler;
        boolean rideHandlerJavaLangObjectNull = false;
        java.lang.String secondaryText = this.secondaryText;

        rideHandlerJavaLangObjectNull = (rideHandler) != (null);
        // With a handler, the press result is whatever isValid returns for the current secondary
        // text; without one, false is returned.
        if (rideHandlerJavaLangObjectNull) {
            return rideHandler.isValid(secondaryText);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 68, 251 and 269, without touching the stored values.
        boolean variableSet = true;
        if (68 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (251 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setRideHandler((com.privalio.bike.contract.Validator) variable);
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
        // field/expression values
        java.lang.String currentSecondaryText = secondaryText;
        java.lang.String primaryText = this.primaryText;
        // other state values
        int rideItemRootTag = 0;
        boolean secondaryTextBooleanFalseJavaLangObjectNull = false;

        // 0xc covers a secondary-text change or a full rebind. Example: setSecondaryText(null)
        // leaves flags at 0x4; 0x4 & 0xc is nonzero and the text is null, so the root gets
        // visibility 8 and the label is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
                secondaryTextBooleanFalseJavaLangObjectNull = (currentSecondaryText) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(secondaryTextBooleanFalseJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // the whole item is hidden when there is no secondary text
                rideItemRootTag = secondaryTextBooleanFalseJavaLangObjectNull ? 8 : 0;
            }
        // 0x9 means a primary-text change or a full rebind; the secondary bits never reach this
        // label.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.secondaryLabel.setOnLongClickListener(mCallback37);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, currentSecondaryText);
            // Visibility is set together with the text, so the row reappears in the same pass that
            // gives it non-null text.
            this.mboundView0.setVisibility(rideItemRootTag);
        }
    }
}
