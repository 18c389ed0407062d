/*
 * Binds a bike registration screen with a Lottie view, next and back buttons, and an included
 * header. Title and state arrive through setters or setVariable; each setter stores the value,
 * marks its bit and requests a rebind. executeBindings attaches the two click listeners on a full
 * rebind and pushes the title into the header. The state is read only when a button is clicked, so
 * replacing it needs no view update.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the title into the included header and routes the next and skip buttons to the
 * registration view. Dirty bits: 0x4 state, 0x8 title, 0x10 a full rebind.
 */
@SuppressWarnings("unchecked")
public class RegistrationBindingImpl extends BluetoothConnectBinding implements com.privalio.k.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the lottie top view layout at slot 3, and that binding
        // becomes header.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_bike_registration_lottie_top_view"}
            , new int[] {3}
            , new int[] {com.stella.stella.R.layout.layout_bike_registration_lottie_top_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the Lottie view is found by id; slots 1 and 2 have no id entry, and the constructor
        // clears the tags of the two buttons.
        sViewsWithIds.put(com.stella.stella.R.id.lottie_image_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Starts with every bit set; invalidateAll then replaces it with 0x10 alone.
     */
    private long mDirtyFlags = -1L;

    public RegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included header binding, which is tracked as a child.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.privalio.binding.HeaderInfoBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.backButton.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        // listeners
        mCallback21 = new com.privalio.k.listeners.IndexedClickListener(this, 1);
        // Each listener's index, 1 for mCallback21 and 2 for this one, comes back as the first
        // argument of onClick2, which switches on it to tell the buttons apart.
        mCallback22 = new com.privalio.k.listeners.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Also invalidates the header, since its note is set from this binding.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers that property 184 changed, the id setVariable maps to the title.
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.privalio.bike.register.view.BikeRegistrationView State) {
        this.mState = State;
        synchronized(this) {
            // Only marks 0x4; executeBindings has no step for that bit, because clicks read mState
            // at the moment they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            // Case 1 is the back button and calls onRetry; case 2 is the next button and calls
            // showBikeAdded. With no state set, neither click does anything.
            case 1 : {
                // localize variables for thread safety
                com.privalio.bike.register.view.BikeRegistrationView state = mState;
                boolean stateJavaLangObjectNull = false;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    state.onRetry();
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                com.privalio.bike.register.view.BikeRegistrationView state_1 = mState;
                boolean stateJavaLangObjectNull_1 = false;

                stateJavaLangObjectNull_1 = (state_1) != (null);
                if (stateJavaLangObjectNull_1) {
                    state_1.showBikeAdded();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids this binding knows, 184 for the title and 269 for the
        // state; any other id leaves everything unchanged and returns false.
        boolean variableSet = true;
        if (184 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setState((com.privalio.bike.register.view.BikeRegistrationView) variable);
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
        java.lang.String title = mTitle;

        // The listeners never change, so they are attached only on a full rebind; a title-only
        // change skips this.
        if ((dirtyFlags & 0x10L) != 0) {
            this.nextButton.setOnClickListener(mCallback22);
            this.backButton.setOnClickListener(mCallback21);
        }
        // 0x18 covers a title change or a full rebind. Example: after setTitle alone the flags are
        // 0x8; 0x8 & 0x18 is nonzero, so the note is set, while 0x8 & 0x10 is zero, so the
        // listeners stay as they were.
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setHeaderNote(title);
        }
        // Runs the header's bindings now, so the new note shows in this same pass.
        executeBindingsOn(header);
    }
}
