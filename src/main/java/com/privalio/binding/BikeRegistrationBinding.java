/*
 * Pushes a search text into an included header binding and forwards two button clicks to a
 * PhotoStepView. Setters store a value, OR a bit into mDirtyFlags (0x4 for the view state, 0x8 for
 * the text) and request a rebind. invalidateAll sets 0x10 and also invalidates the header.
 * executeBindings attaches the listeners only on a 0x10 pass, sets the header title when the text
 * bit or the full bit is set, then flushes the header's own pending work.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.PhotoStepView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Binds the retry and cancel buttons and an included header layout. Clicks reach
 * onClick2 through IndexedClickListener, keyed by index.
 */
public class BikeRegistrationBinding extends FragmentBluetoothSearchBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; the header layout is included under the root, slot 0, and
        // lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bike_registration_lottie_top_view"},
            new int[] {3},
            new int[] {R.layout.layout_bike_registration_lottie_top_view});
        sViewsWithIds = new SparseIntArray();
        // The animation view is found by id and placed in slot 4, the last of the five.
        sViewsWithIds.put(R.id.lottie_image_view, 4);
    }
    // views
    @NonNull

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;
    public BikeRegistrationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BikeRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (HeaderInfoBinding) bindings[3]
                );
        this.cancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryButton.setTag(null);
        // Registers the header as a child of this binding; the methods below also invalidate,
        // query and flush it directly.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Resets the header too, so its next pass rewrites all of its views as well.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work for this binding.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 184 and 269 route to the two setters; any other id returns false.
        if (184 == variableId) {
            setSearchText((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setViewState((PhotoStepView) variable);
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
    public void setSearchText(@Nullable java.lang.String searchText) {
        // Bit 0x8 makes the next pass resend the text to the header.
        this.mSearchText = searchText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable PhotoStepView viewState) {
        // Bit 0x4 schedules a pass, but no view uses the state; it is read only when a button is
        // clicked.
        this.mViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchText = this.mSearchText;

        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners never change, so they are attached only on a full pass: cancel gets
            // callback 2 and retry gets callback 1.
            this.cancelButton.setOnClickListener(mCallback2);
            this.retryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.emptyState.setHeaderTitle(searchText);
        }
        // Flushes the header after its title is set, so the new title is applied in this same
        // pass.
        executeBindingsOn(emptyState);
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads the view state at click time, so if none has been set a click does nothing; case 1
        // calls showGallery and case 2 calls onCancel.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PhotoStepView viewState = this.mViewState;
                boolean viewStateJavaLangObjectNull = false;

                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {

                    viewState.showGallery();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PhotoStepView viewState = this.mViewState;
                boolean viewStateJavaLangObjectNull = false;

                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {

                    viewState.onCancel();
                }
                break;
            }
        }
    }
}
