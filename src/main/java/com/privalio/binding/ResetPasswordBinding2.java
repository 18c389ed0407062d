/*
 * Binds the password-reset layout to a loading flag and a NavigationCallbacks presenter, and owns
 * two included bindings, a header and an error layout. Each setter stores its value, marks a bit
 * in mDirtyFlags under the lock and requests a rebind. Then executeBindings takes the bits and
 * sets the error layout's visibility. On a full rebind it also attaches the reset button listener
 * and fills the header's title and subtitle from string resources. A click on the reset button
 * calls onNavigateBack on the presenter current at that moment, if there is one.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class ResetPasswordBinding2 extends ResetPasswordBinding implements com.privalio.k.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes the header layout into slot 3. Slot 1, a FrameLayout,
        // includes the error layout into slot 4. There are 9 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_login_header"},
            new int[] {3},
            new int[] {R.layout.layout_login_header});
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {4},
            new int[] {R.layout.layout_error});
        // Views known only by id fill slots 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cnt_reset_password_scroll_view, 5);
        sViewsWithIds.put(R.id.mainContentLinear, 6);
        sViewsWithIds.put(R.id.cnt_reset_email, 7);
        sViewsWithIds.put(R.id.cnt_reset_password_frame, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ResetPasswordBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed local field count handed to the base. The two included bindings
        // arrive through the ContainerLabelBinding cast of slot 4 and the BaseToolbarBinding cast
        // of slot 3.
        super(bindingComponent, root, 2
            , (ContainerLabelBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (BaseToolbarBinding) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        // Both included bindings are registered as children of this binding.
        this.setContainedBinding(this.errorLayout);
        this.resetButton.setTag(null);
        this.setContainedBinding(this.headerLayout);
        this.errorContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback7 = new com.privalio.k.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Both masks in executeBindings contain it, so it
                // refreshes the error layout's visibility, the button listener and both header
                // texts.
                mDirtyFlags = 0x10L;
        }
        // Each included binding keeps its own flags and must be invalidated on its own.
        headerLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or either of the included bindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        // 0x4 is the loading bit. 89 is the id that setVariable routes here; it differs from the
        // 201 used by the friends layout's loading variable.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
            super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.privalio.component.login.listener.NavigationCallbacks Presenter) {
        // 0x8 marks the presenter. No view update tests it, because onClick2 reads mPresenter at
        // click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(269);
            super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.privalio.component.login.listener.NavigationCallbacks presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, a click on the reset button does nothing.
        if (presenterJavaLangObjectNull) {



            presenter.onNavigateBack();
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 89 and 269 return false, so the caller knows this layout lacks that
        // variable. A null for id 89 fails when it is unboxed to boolean.
        if (89 == variableId) {
            setLoading((boolean) variable);
        }
        else if (269 == variableId) {
            setPresenter((com.privalio.component.login.listener.NavigationCallbacks) variable);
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
        // Taking and clearing the flags in one locked step keeps any bits that setters raise
        // during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loading
        boolean loading = false;
        // loading ? View.INVISIBLE : View.GONE
        int loadingViewINVISIBLEViewGONE = 0;
        // loading
        loading = mLoading;
        // Mask 0x14 is the loading bit 0x4 plus the full-rebind bit 0x10. Example:
        // setLoading(true) leaves 0x4, so the error layout's root becomes INVISIBLE, while
        // setLoading(false) makes it GONE. If neither bit is set, the value is not computed and
        // not applied.
        if ((dirtyFlags & 0x14L) != 0) {
            if (loading) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }


            // loading ? View.INVISIBLE : View.GONE
            loadingViewINVISIBLEViewGONE = ((loading) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // Only the root of the included error layout changes visibility; its inner views are
            // not touched here.
            this.errorLayout.getRoot().setVisibility(loadingViewINVISIBLEViewGONE);
        }
        // The header texts come from the root view's resources and are pushed only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.resetButton.setOnClickListener(mCallback7);
            this.headerLayout.setSubtitle(getRoot().getResources().getString(R.string.auth_password_recovery_description));
            this.headerLayout.setTitle(getRoot().getResources().getString(R.string.auth_password_recovery_title));
        }
        // Included bindings run after this binding's own updates, so the title and subtitle just
        // set reach their views in this same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-1 (0x1L, 0x2L): included bindings
        flag 2 (0x4L): loading
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): loading ? View.INVISIBLE : View.GONE
        flag 6 (0x40L): loading ? View.INVISIBLE : View.GONE
    flag mapping end*/
}
