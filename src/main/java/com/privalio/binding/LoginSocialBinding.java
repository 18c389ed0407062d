/*
 * Binds a login-options screen to a RegisterCallbacks model. The screen has two included button
 * layouts and three tappable views whose clicks are forwarded to the model by onClick2. The model
 * is read at click time, and once per pass for getTitleRes, whose result sets the visibility of
 * googleButton's root view. Bit 0x8 marks a full pass and bit 0x4 a model change, and
 * executeBindings applies only the blocks whose mask matches before flushing both included
 * bindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.RegisterCallbacks;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Acts as its own click callback: the three listeners carry source ids 1 to 3, which onClick2
 * switches on.
 */
public class LoginSocialBinding extends FragmentLoginWithBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seven slots in all. The layout in slot 1 includes the two button layouts, whose bindings
        // land in slots 5 and 6. Slots 2 to 4 are the tagged views kept in the mboundView fields.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, 
            new String[] {"btn_facebook", "btn_google"},
            new int[] {5, 6},
            new int[] {R.layout.btn_facebook, R.layout.btn_google});
        // There are no id-only views, so every slot is filled from a tag or an include.
        VIEW_IDS = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatButton mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;

    // OnClickListeners for the three options
    private final View.OnClickListener firstOptionListener;
    private final View.OnClickListener secondOptionListener;
    /**
     * Ids 3, 1 and 2 go to the first, second and third listener. onClick2 maps 1 to onBackPressed,
     * 2 to onRegisterSucceeded and 3 to hideLoading.
     */
    private final View.OnClickListener thirdOptionListener;

    // Bit 0x8 marks a full rebind, the lower bits one changed variable each
    private long mDirtyFlags = -1L;

    public LoginSocialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private LoginSocialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two casts follow the parent constructor's parameter order, using the bindings of the
        // included layouts in slots 5 and 6.
        super(bindingComponent, root, 2
            , (CardBaseBinding) bindings[5]
            , (ItemClickBindingBase) bindings[6]
            );
        // Registers both included bindings, so their rebinds are forwarded here and they are
        // flushed at the end of executeBindings.
        setContainedBinding(this.googleButton);
        setContainedBinding(this.emailButton);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        firstOptionListener = new IndexedClickListener(this,3);
        secondOptionListener = new IndexedClickListener(this,1);
        thirdOptionListener = new IndexedClickListener(this,2);
        // Replaces the initial -1 with the full-rebind bit before the first pass.
        invalidateAll();
    }

    /**
     * Assigns the full-rebind bit 0x8 and invalidates both included bindings, so the next pass
     * refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        googleButton.invalidateAll();
        emailButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has a dirty bit or if either included binding still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (googleButton.hasPendingBindings()) {
            return true;
        }
        if (emailButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4. It matches the 0xc mask, so the next pass recomputes the button visibility
     * from the new model.
     */
    @Override
    public void setLoginModel(@Nullable RegisterCallbacks LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * Each case copies mLoginModel to a local, checks it for null, and calls one callback on it.
     * With no model, the click is ignored.
     */
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginModel != null
                boolean loginModelJavaLangObjectNull = false;
                // loginModel
                RegisterCallbacks loginModel = mLoginModel;


                loginModelJavaLangObjectNull = (loginModel) != (null);
                if (loginModelJavaLangObjectNull) {


                    loginModel.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginModel != null
                boolean loginModelJavaLangObjectNull1 = false;
                // loginModel
                RegisterCallbacks loginModel1 = mLoginModel;


                loginModelJavaLangObjectNull1 = (loginModel1) != (null);
                if (loginModelJavaLangObjectNull1) {


                    loginModel1.onRegisterSucceeded();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // loginModel != null
                boolean loginModelJavaLangObjectNull2 = false;
                // loginModel
                RegisterCallbacks loginModel2 = mLoginModel;


                loginModelJavaLangObjectNull2 = (loginModel2) != (null);
                if (loginModelJavaLangObjectNull2) {


                    loginModel2.hideLoading();
                }
                break;
            }
        }
    }

    /**
     * Only id 269 is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (269 == variableId) {
            setLoginModel((RegisterCallbacks) variable);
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

    /**
     * Copies and clears the flags under the lock, so a change made during the pass is kept for the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterCallbacks loginModel = mLoginModel;
        // 0 equals View.VISIBLE, so with no model the button root stays visible.
        int facebookButtonVisibility = 0;

        // Runs on a model change or a full pass. For example, setLoginModel leaves 0x4, and 0x4 &
        // 0xc = 0x4.
        if ((dirtyFlags & 0xcL) != 0) {

                // The int returned by getTitleRes goes straight to setVisibility, so it must be
                // View.VISIBLE, INVISIBLE or GONE.
                if (loginModel != null) {
                    // read loginModel's visibility for the facebook button
                    facebookButtonVisibility = loginModel.getTitleRes();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.googleButton.getRoot().setVisibility(facebookButtonVisibility);
        }
        // The listeners are attached only on the full pass. They read the model at click time, so
        // a later model change needs no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(secondOptionListener);
            this.mboundView3.setOnClickListener(thirdOptionListener);
            this.mboundView4.setOnClickListener(firstOptionListener);
        }
        // Flushes both included bindings in the same pass, so the visibility set above applies
        // together with their own updates.
        executeBindingsOn(googleButton);
        executeBindingsOn(emailButton);
    }

}
