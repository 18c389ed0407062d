/*
 * Binds the login layout: the email and password inputs, a submit button, a forgotText view, an
 * overlay frame and two included layouts, a header and a footer. The constructor maps twelve
 * slots, links the two included bindings, creates two IndexedClickListener instances that call
 * back into onClick2 with ids 1 and 2, and invalidates everything. Each rebind reads and clears
 * mDirtyFlags, updates only the views whose bits are set, then executes the included bindings. A
 * click forwards to the current loginState callbacks.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.component.login.listener.LoadingCallbacks;
import com.stella.stella.R;

public class LoginBinding extends FragmentLoginBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener onLoginClickListener;
    @Nullable
    private final View.OnClickListener onSubmitClickListener;

    /**
     * Starts with every bit set; invalidateAll replaces it with 0x40, a bit that each mask in
     * executeBindings includes, so a full invalidation rewrites every bound value.
     */
    private long mDirtyFlags = -1L;

    static {
        // The view in slot 0 includes layout_login_header into slot 5, and the view in slot 1
        // includes layout_error into slot 6; the views that have only ids fill slots 7 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_login_header"}, new int[] {5}, new int[] {R.layout.layout_login_header});
        sIncludes.setIncludes(1, new String[] {"layout_error"}, new int[] {6}, new int[] {R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cnt_login_scrollView, 7);
        sViewsWithIds.put(R.id.mainContentLinear, 8);
        sViewsWithIds.put(R.id.cnt_login_email, 9);
        sViewsWithIds.put(R.id.cnt_login_password_linear, 10);
        sViewsWithIds.put(R.id.cnt_login_frame, 11);
    }

    public LoginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ContainerLabelBinding) bindings[6]
                , (AppCompatButton) bindings[4]
                , (AppCompatEditText) bindings[9]
                , (FrameLayout) bindings[11]
                , (BaseToolbarBinding) bindings[5]
                , (AppCompatEditText) bindings[2]
                , (LinearLayoutCompat) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (ScrollView) bindings[7]
                , (FrameLayout) bindings[1]
                , (LinearLayoutCompat) bindings[8]
                , (RelativeLayout) bindings[0]
        );
        // Links the included binding to this one as its container.
        setContainedBinding(footer);
        this.submitButton.setTag(null);
        setContainedBinding(header);
        this.passwordInput.setTag(null);
        this.forgotText.setTag(null);
        this.overlayFrame.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The ids 1 and 2 given here are the sourceId values onClick2 switches on, so changing one
        // means changing its case too.
        this.onLoginClickListener = new IndexedClickListener(this, 1);
        this.onSubmitClickListener = new IndexedClickListener(this, 2);
        // Runs after the listeners exist because the full-rebind pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes the header
        // and footer contents.
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either included binding counts as pending for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means any bit set during this pass is
            // kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x40 requests a full rebind of the listeners and header texts.
        java.lang.String errorMessage = this.errorMessage;
        Drawable isSubmittingViewGetContextGetDrawableRDrawablePasswordV = null;
        // Zero is only a placeholder; it reaches the footer only after the 0x50 branch below has
        // replaced it.
        int isPasswordVisibleVISIBLEViewGONE = 0;
        boolean isSubmitting = this.isSubmitting;
        boolean isPasswordVisible = this.isPasswordVisible;

        // Bit 0x8 or a full rebind picks the drawable: ic_password_visible_toggle when
        // isSubmitting is true, otherwise ic_password_toggle. For example, flags 0x40 with
        // isSubmitting false give ic_password_toggle.
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (isSubmitting) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            isSubmittingViewGetContextGetDrawableRDrawablePasswordV = AppCompatResources.getDrawable(this.passwordInput.getContext(), ((isSubmitting) ? (R.drawable.ic_password_visible_toggle) : (R.drawable.ic_password_toggle)));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (isPasswordVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // isPasswordVisible true shows the footer; false removes it (GONE).
            isPasswordVisibleVISIBLEViewGONE = ((isPasswordVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.footer.getRoot().setVisibility(isPasswordVisibleVISIBLEViewGONE);
        }
        // Only on a full rebind are the click listeners and the footer's title and subtitle
        // strings set, from resources, rather than on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(onSubmitClickListener);
            footer.setTitle(getRoot().getResources().getString(R.string.welcome_to_login_message));
            footer.setSubtitle(getRoot().getResources().getString(R.string.welcome_to_login));
            this.forgotText.setOnClickListener(onLoginClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Bit 0x4 or a full rebind puts errorMessage into submitButton's text.
            TextViewBindingAdapter.setText(this.submitButton, errorMessage);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.passwordInput, isSubmittingViewGetContextGetDrawableRDrawablePasswordV);
        }
        // Runs last so the title and subtitle just pushed into the footer, and any header changes,
        // reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(footer);
    }

    // Dispatches a click by the id its listener was created with.
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Id 1 comes from forgotText's listener and calls onLoadingFinished; id 2 comes from
        // submitButton's listener and calls onLoadingStarted. A null loginState makes either click
        // do nothing.
        switch(sourceId) {
            case 1: {
                LoadingCallbacks loginState = this.loginState;
                // loginState != null
                boolean loginStateJavaLangObjectNull = false;


                loginStateJavaLangObjectNull = (loginState) != (null);
                if (loginStateJavaLangObjectNull) {

                    loginState.onLoadingFinished();
                }
            }
            break;
            case 2: {
                LoadingCallbacks loginState = this.loginState;
                // loginState != null
                boolean loginStateJavaLangObjectNull = false;


                loginStateJavaLangObjectNull = (loginState) != (null);
                if (loginStateJavaLangObjectNull) {

                    loginState.onLoadingStarted();
                }
                break;
            }
        }
    }
}
