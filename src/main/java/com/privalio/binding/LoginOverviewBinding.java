/*
 * Binds the login-with-email screen to five nullable Boolean flags and a LoginScreenCallbacks
 * presenter. Each setter stores its value, raises one bit in mDirtyFlags under the binding's lock
 * and requests a rebind. executeBindings() then swaps the flags to zero, recomputes only the
 * values whose masks match, and writes visibility, text and drawables to the mapped views. Clicks
 * on seven views reach onClick2 through ClickListener objects that carry fixed case numbers, and
 * onClick2 forwards each one to the presenter read at click time. The included error layout is
 * invalidated with this binding, is counted in hasPendingBindings(), and applies its own pending
 * work at the end of every pass.
 */
package com.privalio.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.LoginScreenCallbacks;
import com.privalio.generated.callback.ClickListener;
import com.stella.stella.R;

/**
 * Implementing ClickCallback lets each ClickListener built in the constructor call back into
 * onClick2 with its own case number.
 */
public class LoginOverviewBinding extends FragmentLoginWithEmailBinding implements ClickListener.ClickCallback {

    /**
     * 20 is the size of the views array that mapBindings fills. The static block records that slot
     * 1 hosts an included layout_error whose binding goes to slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(20);
    /**
     * Holds the resource ids that mapBindings looks up to place views in slots 15 to 19.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 0x2 showError, 0x4 passwordVisible, 0x8 callbacks, 0x10 isSignUp, 0x20
     * firstScreen, 0x40 keyboardVisible, and 0x80 is the full rebind requested by invalidateAll(). The field starts
     * with all bits set, but the constructor's invalidateAll() overwrites it with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * The layout root, views[0]; only its tag is touched.
     */
    private final ConstraintLayout rootLayout;
    
    /**
     * This view and the next three come from slots 10 to 13. Each gets a click listener on a full
     * rebind, and backButton, emailButton and signUpButton also get visibility updates.
     */
    private final AppCompatImageButton backButton;
    
    private final AppCompatImageButton closeButton;
    
    private final AppCompatTextView emailButton;
    
    private final AppCompatTextView signUpButton;
    
    /**
     * The seven listeners are created once and never replaced, so executeBindings() attaches them
     * only when bit 0x80 is set.
     */
    private final View.OnClickListener onTextClickListener;
    
    private final View.OnClickListener onCloseClickListener;
    
    private final View.OnClickListener onBackClickListener;
    
    private final View.OnClickListener onSecondaryClickListener;
    
    private final View.OnClickListener onSubmitClickListener;
    
    private final View.OnClickListener onTermsClickListener;
    
    private final View.OnClickListener onIconClickListener;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_error"}, new int[]{14}, new int[]{R.layout.layout_error});

        // Each slot number here must match the cast of the same slot in the private constructor,
        // or the base class receives a view of the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginCard, 15);
        sViewsWithIds.put(R.id.cntLoginEmail, 16);
        sViewsWithIds.put(R.id.termsConditionCheckBox, 17);
        sViewsWithIds.put(R.id.termsConditionText, 18);
        sViewsWithIds.put(R.id.dismissButtons, 19);
    }

    public LoginOverviewBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree once. The private constructor then casts each slot,
        // so a layout whose view types differ fails there with ClassCastException.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, sIncludes, sViewsWithIds));
    }
    private LoginOverviewBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Slots 0 and 10 to 13 are not passed to the base class; this class keeps them in its own
        // fields.
        super(component, view, 1
            , (ContainerLabelBinding) views[14]
            , (AppCompatEditText) views[16]
            , (AppCompatEditText) views[3]
            , (AppCompatEditText) views[4]
            , (LinearLayoutCompat) views[8]
            , (ConstraintLayout) views[19]
            , (FrameLayout) views[1]
            , (LinearLayoutCompat) views[9]
            , (AppCompatTextView) views[5]
            , (AppCompatButton) views[2]
            , (CardView) views[15]
            , (AppCompatCheckBox) views[17]
            , (AppCompatTextView) views[7]
            , (AppCompatTextView) views[18]
            , (LinearLayoutCompat) views[6]
            );
        // Makes this binding the container of the included error binding, whose pending work
        // executeBindings() runs at the end of each pass.
        this.setContainedBinding(cntErrorView);
        this.cntLoginEmail.setTag(null);
        this.cntLoginPassword.setTag(null);
        this.cntLoginName.setTag(null);
        this.termsContainer.setTag(null);
        this.contentFrame.setTag(null);
        this.backFrame.setTag(null);
        this.submitLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.backButton = (AppCompatImageButton) views[10];
        this.backButton.setTag(null);
        this.closeButton = (AppCompatImageButton) views[11];
        this.closeButton.setTag(null);
        this.emailButton = (AppCompatTextView) views[12];
        this.emailButton.setTag(null);
        this.signUpButton = (AppCompatTextView) views[13];
        this.signUpButton.setTag(null);
        this.submitCard.setTag(null);
        this.signUpLabel.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can later be found from
        // that view.
        this.setRootTag(view);
        // The int is the case number onClick2 switches on. Once executeBindings() attaches them, submitLabel
        // gets 1, backFrame 2, submitCard 3, backButton 4, closeButton 5, emailButton 6 and
        // signUpButton 7. Changing a number without its case reroutes the click.
        this.onTextClickListener = new ClickListener(this, 1);
        this.onCloseClickListener = new ClickListener(this, 5);
        this.onBackClickListener = new ClickListener(this, 2);
        this.onSecondaryClickListener = new ClickListener(this, 6);
        this.onSubmitClickListener = new ClickListener(this, 3);
        this.onTermsClickListener = new ClickListener(this, 7);
        this.onIconClickListener = new ClickListener(this, 4);
        // Runs after every field is assigned. It replaces the all-ones start value with 0x80 and
        // requests the first pass, which attaches the listeners and sets every view.
        this.invalidateAll();
    }

    /**
     * The field is written before the bit is raised, so any pass of executeBindings() that takes 0x40 reads the
     * new value.
     */
    @Override
    public void setKeyboardVisible( Boolean TermsVisible) {
        // Null is accepted. executeBindings() unboxes it with safeUnbox, so null acts as false and
        // leaves cntErrorView's root and termsContainer VISIBLE.
        this.keyboardVisible = TermsVisible;
        synchronized(this) {
            // This is the same lock executeBindings() holds while it copies and clears the flags,
            // so a bit raised during a pass is kept for the next one.
            mDirtyFlags |= 0x40L;
        }
        // 89 is the id setVariable() routes to this setter, so observers of this binding learn of
        // the change.
        notifyPropertyChanged(89);
        // The rebind is requested, not run now, so several setter calls made before the pass are
        // applied together from the OR of their bits.
        super.requestRebind();
    }
    @Override
    public void setFirstScreen( Boolean EmailMode) {
        // Bit 0x20 updates only emailButton and signUpButton, which always take opposite values;
        // true hides emailButton and shows signUpButton.
        this.firstScreen = EmailMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setIsSignUp( Boolean SignUpMode) {
        // Bit 0x10 drives cntLoginName, signUpLabel, backFrame and the submit text. Null counts as
        // false, which gives the email label, shows backFrame and sets the name row to GONE.
        this.isSignUp = SignUpMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setShowError( Boolean ErrorShown) {
        // Bit 0x2 drives only cntLoginEmail and contentFrame.
        this.showError = ErrorShown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setPasswordVisible( Boolean PasswordVisible) {
        // Bit 0x4 swaps cntLoginPassword's end drawable between ic_password_visible_toggle (true)
        // and ic_password_toggle (false or null).
        this.passwordVisible = PasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setCallbacks( LoginScreenCallbacks Presenter) {
        // The presenter is read in two places: onClick2 reads the field at each click, and
        // executeBindings() reads it under bit 0x8 to set backButton's visibility.
        this.callbacks = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * A click before setCallbacks, or after it is set to null, does nothing. Each case reads
     * presenter once into a local, so a concurrent setCallbacks cannot change it between the check
     * and the call.
     */
    @Override
    public final void onClick2(int itemIndex,View v) {
        // An itemIndex outside 1 to 7 matches no case, so the click is ignored; every case sets
        // the flag before reading it.
        boolean presenterOnBackPressedPresenterInt0 = false;
        switch(itemIndex) {
            case 1: {
                // Callback LoginScreenCallbacks.onForgotPasswordClicked()
                LoginScreenCallbacks presenter = this.callbacks;
                presenterOnBackPressedPresenterInt0 = (presenter != null);
                if (presenterOnBackPressedPresenterInt0) {
                    presenter.onForgotPasswordClicked();
                }
                break;
            }
            case 2: {
                // Case 2 comes from backFrame's listener and forwards to closeLoginWithEmail().
                LoginScreenCallbacks presenter = this.callbacks;
                presenterOnBackPressedPresenterInt0  = (presenter != null);
                if (presenterOnBackPressedPresenterInt0) {
                    presenter.closeLoginWithEmail();
                }
                break;
            }
            case 3: {
                // Callback LoginScreenCallbacks.onSubmitClicked()
                LoginScreenCallbacks presenter = this.callbacks;
                presenterOnBackPressedPresenterInt0 = (presenter != null);
                if (presenterOnBackPressedPresenterInt0) {
                    presenter.onSubmitClicked();
                }
                break;
            }
            case 4: {
                // Callback LoginScreenCallbacks.showLoading()
                LoginScreenCallbacks presenter = this.callbacks;
                presenterOnBackPressedPresenterInt0 = (presenter != null);
                if (presenterOnBackPressedPresenterInt0) {
                    presenter.showLoading();
                }
                break;
            }
            case 5: {
                // Callback LoginScreenCallbacks.onBackPressed()
                LoginScreenCallbacks presenter = this.callbacks;
                presenterOnBackPressedPresenterInt0  = (presenter != null);
                if (presenterOnBackPressedPresenterInt0) {
                    presenter.onBackPressed();
                }
                break;
            }
            case 6: {
                // Callback LoginScreenCallbacks.toggleTermsAccepted()
                LoginScreenCallbacks presenter = this.callbacks;
                presenterOnBackPressedPresenterInt0 = (presenter != null);
                if (presenterOnBackPressedPresenterInt0) {
                    presenter.toggleTermsAccepted();
                }
                break;
            }
            case 7: {
                // Callback LoginScreenCallbacks.hideLoading()
                LoginScreenCallbacks presenter = this.callbacks;
                presenterOnBackPressedPresenterInt0 = (presenter != null);
                if (presenterOnBackPressedPresenterInt0) {
                    presenter.hideLoading();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id goes to its setter, which raises that variable's dirty bit; any other id
        // returns false and stores nothing. A value of another type throws ClassCastException at
        // the cast, while null passes through to the setter.
        boolean variableSet = true;
        if (89 == variableId) {
            setKeyboardVisible((Boolean) variable);
        }
        else if (141 == variableId) {
            setFirstScreen((Boolean) variable);
        }
        else if (156 == variableId) {
            setIsSignUp((Boolean) variable);
        }
        else if (162 == variableId) {
            setShowError((Boolean) variable);
        }
        else if (188 == variableId) {
            setPasswordVisible((Boolean) variable);
        }
        else if (269 == variableId) {
            setCallbacks((LoginScreenCallbacks) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every field means a field-change notification never raises a dirty
        // bit; only the setters and invalidateAll() do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step, so a setter that runs during this pass
        // raises its bit afresh and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean errorShown = this.showError;
        Boolean passwordVisible = this.passwordVisible;
        // This local serves only getTitleRes() below; clicks read this.callbacks themselves at
        // click time.
        LoginScreenCallbacks presenter = this.callbacks;
        Boolean signUpMode = this.isSignUp;
        Boolean emailMode = this.firstScreen;
        Boolean termsVisible = this.keyboardVisible;

        // Each local keeps its default, null or 0, when its block is skipped. The writes further
        // down test the same masks as the blocks that compute them, so a default is never written
        // to a view.
        String submitStringJavaLangObjectSignUpModeFalseSubmitLabelGetResour = null;
        int errorShownBoolean0EmailInputAndroidViewViewGONEEmailInputAndroi = 0;
        int errorShownLayoutErrorSetVisibilityErrorShownBoolean0AndroidViewV = 0;
        android.graphics.drawable.Drawable passwordVisiblePasswordInputGetContextGe = null;
        int errorShownLayoutErrorSetVisibilityErrorShownBoolean0AndroidViewV1 = 0;
        int signUpModeBoolean0BackFrameAndroidViewViewGONEBackFrameAndroidVie = 0;
        int termsVisibleBoolean0LayoutErrorUSetVisibilityTermsVisibleBoolean = 0;
        int emailModeBoolean0SubmitCardAndroidViewViewGONESubmitCardAndroidV = 0;
        int presenterGetTitleRes0AndroidViewViewGONEBackButtonAndroidViewVie = 0;
        int emailModeBoolean0SignUpButtonAndroidViewViewGONESignUpButtonAndr = 0;

        // 0x90 is signUpMode's 0x10 plus 0x80, so either a property change or a full rebind runs
        // this block. For example, after setFirstScreen alone the bits are 0x20, 0x20 & 0x90 is 0,
        // and this block is skipped.
        if ((dirtyFlags & 0x90L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isSignUp takes the
            // non-sign-up branch.
            boolean signUpModeBoolean0 = ViewDataBinding.safeUnbox(signUpMode);
            if ((dirtyFlags & 0x90L) != 0) {
                dirtyFlags |= signUpModeBoolean0
                                    ? 0x800L
                                    : 0x400L;
                dirtyFlags |= signUpModeBoolean0
                                    ? 0x20000L
                                    : 0x10000L;
                dirtyFlags |= signUpModeBoolean0
                                    ? 0x80000L
                                    : 0x40000L;
            }
            // This value comes from signUpMode, not errorShown. It is VISIBLE in sign-up mode and
            // GONE otherwise, and it is applied to cntLoginName and signUpLabel.
            errorShownBoolean0EmailInputAndroidViewViewGONEEmailInputAndroi = signUpModeBoolean0 ? View.VISIBLE : View.GONE;

            // Submit label
            Resources submitLabelResources = this.submitLabel.getResources();
            // The strings come from submitLabel's own Resources; true picks
            // login_overview_btn_signup, and false or null picks login_overview_btn_email.
            submitStringJavaLangObjectSignUpModeFalseSubmitLabelGetResour = signUpModeBoolean0 ? submitLabelResources.getString(R.string.login_overview_btn_signup) : submitLabelResources.getString(R.string.login_overview_btn_email);
           
            // backFrame takes the opposite of cntLoginEmail, so it is hidden in sign-up mode.
            signUpModeBoolean0BackFrameAndroidViewViewGONEBackFrameAndroidVie = signUpModeBoolean0 ? View.GONE : View.VISIBLE;
        }
        // 0xa0 is firstScreen's 0x20 plus 0x80. Null counts as false, which shows emailButton and
        // hides signUpButton.
        if ((dirtyFlags & 0xa0L) != 0) {
            boolean emailModeBoolean0 = ViewDataBinding.safeUnbox(emailMode);
            if ((dirtyFlags & 0xa0L) != 0) {
                dirtyFlags |= emailModeBoolean0
                                    ? 0x2000L
                                    : 0x1000L;
                dirtyFlags |= emailModeBoolean0
                                    ? 0x8000L
                                    : 0x4000L;
            }
            emailModeBoolean0SubmitCardAndroidViewViewGONESubmitCardAndroidV = emailModeBoolean0 ? View.GONE : View.VISIBLE;
            emailModeBoolean0SignUpButtonAndroidViewViewGONESignUpButtonAndr = emailModeBoolean0 ? View.VISIBLE : View.GONE;
        }
        // 132 is 0x84, passwordVisible plus the full-rebind bit; the drawable is loaded again with
        // cntLoginPassword's context on each such pass.
        if ((dirtyFlags & 132L) != 0) {
            boolean passwordVisibleBoolean0 = ViewDataBinding.safeUnbox(passwordVisible);
            if ((dirtyFlags & 132L) != 0) {
                dirtyFlags |= passwordVisibleBoolean0
                                    ? 0x200000L
                                    : 0x100000L;
            }
            passwordVisiblePasswordInputGetContextGe = passwordVisibleBoolean0
                                                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(cntLoginPassword.getContext(), R.drawable.ic_password_visible_toggle)
                                                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(cntLoginPassword.getContext(), R.drawable.ic_password_toggle);
        }
        // 130 is 0x82, showError plus the full-rebind bit; null counts as false, so both views
        // stay VISIBLE.
        if ((dirtyFlags & 130L) != 0) {
            boolean errorShownBoolean0 = ViewDataBinding.safeUnbox(errorShown);
            if ((dirtyFlags & 130L) != 0) {
                dirtyFlags |= errorShownBoolean0
                                    ? 0x200L
                                    : 0x100L;
            }
            // Both errorShown values are equal: cntLoginEmail and contentFrame are GONE while an error
            // shows and VISIBLE otherwise.
            errorShownLayoutErrorSetVisibilityErrorShownBoolean0AndroidViewV = errorShownBoolean0 ? View.GONE : View.VISIBLE;
            errorShownLayoutErrorSetVisibilityErrorShownBoolean0AndroidViewV1 = errorShownBoolean0 ? View.GONE : View.VISIBLE;
        }
        // 136 is 0x88, callbacks plus the full-rebind bit. With no presenter the value stays 0,
        // which equals View.VISIBLE; otherwise the result of getTitleRes() is passed unchanged to
        // backButton.setVisibility.
        if ((dirtyFlags & 136L) != 0) {
            int presenterGetTitleRes = 0;
            if (presenter != null) {
                presenterGetTitleRes = presenter.getTitleRes();
            }
            presenterGetTitleRes0AndroidViewViewGONEBackButtonAndroidViewVie = presenterGetTitleRes;
        }
        // 192 is 0xC0, keyboardVisible plus the full-rebind bit; null counts as false, giving
        // VISIBLE.
        if ((dirtyFlags & 192L) != 0) {
            boolean termsVisibleBoolean0 = ViewDataBinding.safeUnbox(termsVisible);
            if ((dirtyFlags & 192L) != 0) {
                dirtyFlags |= termsVisibleBoolean0
                                    ? 0x800000L
                                    : 0x400000L;
            }
            // While the keyboard is up they are INVISIBLE, keeping their layout space. The root view
            // from cntErrorView and termsContainer always get the same value.
            termsVisibleBoolean0LayoutErrorUSetVisibilityTermsVisibleBoolean = termsVisibleBoolean0 ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 192L) != 0) {
            this.cntErrorView.getRoot().setVisibility(termsVisibleBoolean0LayoutErrorUSetVisibilityTermsVisibleBoolean);
            this.termsContainer.setVisibility(termsVisibleBoolean0LayoutErrorUSetVisibilityTermsVisibleBoolean);
        }
        // 144 is 0x90, the mask that computed these four values, so they are always written
        // together.
        if ((dirtyFlags & 144L) != 0) {
            this.cntLoginName.setVisibility(errorShownBoolean0EmailInputAndroidViewViewGONEEmailInputAndroi);
            this.backFrame.setVisibility(signUpModeBoolean0BackFrameAndroidViewViewGONEBackFrameAndroidVie);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitLabel, submitStringJavaLangObjectSignUpModeFalseSubmitLabelGetResour);
            this.signUpLabel.setVisibility(errorShownBoolean0EmailInputAndroidViewViewGONEEmailInputAndroi);
        }
        if ((dirtyFlags & 132L) != 0) {
            // setDrawableEnd keeps the other compound drawables of cntLoginPassword as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.cntLoginPassword, passwordVisiblePasswordInputGetContextGe);
        }
        if ((dirtyFlags & 130L) != 0) {
            this.cntLoginEmail.setVisibility(errorShownLayoutErrorSetVisibilityErrorShownBoolean0AndroidViewV1);
            this.contentFrame.setVisibility(errorShownLayoutErrorSetVisibilityErrorShownBoolean0AndroidViewV);
        }
        // 128 is 0x80 alone, so listeners are attached only on a full rebind: once after
        // construction and again after each invalidateAll().
        if ((dirtyFlags & 128L) != 0) {
            this.backFrame.setOnClickListener(this.onBackClickListener);
            this.submitLabel.setOnClickListener(this.onTextClickListener);
            this.backButton.setOnClickListener(this.onIconClickListener);
            this.closeButton.setOnClickListener(this.onCloseClickListener);
            this.emailButton.setOnClickListener(this.onSecondaryClickListener);
            this.signUpButton.setOnClickListener(this.onTermsClickListener);
            this.submitCard.setOnClickListener(this.onSubmitClickListener);
        }
        if ((dirtyFlags & 136L) != 0) {
            this.backButton.setVisibility(presenterGetTitleRes0AndroidViewViewGONEBackButtonAndroidViewVie);
        }
        if ((dirtyFlags & 160L) != 0) {
            this.emailButton.setVisibility(emailModeBoolean0SubmitCardAndroidViewViewGONESubmitCardAndroidV);
            this.signUpButton.setVisibility(emailModeBoolean0SignUpButtonAndroidViewViewGONESignUpButtonAndr);
        }

        // This call sits outside every mask, so on each pass of this binding the included error
        // binding applies whatever it has pending.
        ViewDataBinding.executeBindingsOn(this.cntErrorView);
    }
    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the child is asked, and pending work in the included error
        // binding alone is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cntErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 is enough because every block in executeBindings() tests a mask
                // that contains 0x80. The child binding is invalidated too before one rebind is
                // requested.
                mDirtyFlags = 0x80L;
        }
        this.cntErrorView.invalidateAll();
        requestRebind();
    }
}
