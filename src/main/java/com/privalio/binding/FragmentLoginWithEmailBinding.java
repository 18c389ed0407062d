/*
 * Declares the binding base for the email login and sign-up form. It exposes the email, name and
 * password inputs, the submit and sign-up controls, the terms row, an error holder and several
 * layout containers. Five of these views are @Nullable and may be absent. The bound state is a
 * LoginScreenCallbacks plus five boxed Boolean flags, all written through abstract setters and all
 * allowed to be null. Getters exist for four of the flags. Instances are built from
 * R.layout.fragment_login_with_email by the static inflate methods.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.LoginScreenCallbacks;
import com.stella.stella.R;

/**
 * Binding base for the email login form, with nullable mode and visibility flags and its callbacks.
 */
public abstract class FragmentLoginWithEmailBinding extends ViewDataBinding {

    /**
     * Nullable view fields may be absent from the inflated layout. Callers must null-check
     * cntErrorView, cntTermsCheckbox, submitLabel, cntTermsText and backFrame before
     * use.
     */
    @Nullable
    public final ContainerLabelBinding cntErrorView;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final AppCompatTextView signUpLabel;
    @NonNull
    public final LinearLayoutCompat termsContainer;
    @NonNull
    public final AppCompatEditText cntLoginEmail;
    @NonNull
    public final AppCompatEditText cntLoginName;
    @NonNull
    public final AppCompatEditText cntLoginPassword;
    @NonNull
    public final LinearLayoutCompat contentFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView submitCard;
    @NonNull
    public final FrameLayout errorHolderFrame;
    @Nullable
    public final AppCompatCheckBox cntTermsCheckbox;
    @Nullable
    public final AppCompatTextView submitLabel;
    @Nullable
    public final AppCompatTextView cntTermsText;
    @Nullable
    public final LinearLayoutCompat backFrame;

    /**
     * The callbacks object is null until set.
     */
    @Nullable
    protected LoginScreenCallbacks callbacks;
    /**
     * The flags are boxed Booleans, so each has three states: null, TRUE and FALSE. Null holds
     * until a setter runs. Unboxing a null value, as in if (getShowError()), throws
     * NullPointerException, so compare with Boolean.TRUE.equals(...) or check for null first.
     */
    @Nullable
    protected Boolean keyboardVisible;
    @Nullable
    protected Boolean firstScreen;
    @Nullable
    protected Boolean isSignUp;
    @Nullable
    protected Boolean showError;
    @Nullable
    protected Boolean passwordVisible;

    protected FragmentLoginWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ContainerLabelBinding cntErrorView, AppCompatEditText cntLoginEmail, AppCompatEditText cntLoginName,
                                            AppCompatEditText cntLoginPassword, LinearLayoutCompat termsContainer, ConstraintLayout rootLayout,
                                            FrameLayout errorHolderFrame, LinearLayoutCompat contentFrame, AppCompatTextView signUpLabel,
                                            AppCompatButton loginButton, CardView submitCard, AppCompatCheckBox cntTermsCheckbox,
                                            AppCompatTextView submitLabel,
                                            AppCompatTextView cntTermsText,
                                            LinearLayoutCompat backFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cntErrorView = cntErrorView;
        this.cntLoginEmail = cntLoginEmail;
        this.cntLoginName = cntLoginName;
        this.cntLoginPassword = cntLoginPassword;
        this.termsContainer = termsContainer;
        this.rootLayout = rootLayout;
        this.errorHolderFrame = errorHolderFrame;
        this.contentFrame = contentFrame;
        this.signUpLabel = signUpLabel;
        this.loginButton = loginButton;
        this.submitCard = submitCard;
        this.cntTermsCheckbox = cntTermsCheckbox;
        this.submitLabel = submitLabel;
        this.cntTermsText = cntTermsText;
        this.backFrame = backFrame;
    }

    public abstract void setKeyboardVisible(@Nullable Boolean keyboardVisible);

    public abstract void setFirstScreen(@Nullable Boolean firstScreen);

    public abstract void setIsSignUp(@Nullable Boolean isSignUp);

    public abstract void setShowError(@Nullable Boolean showError);

    public abstract void setPasswordVisible(@Nullable Boolean passwordVisible);

    /**
     * Accepts null, which leaves the binding with no callbacks.
     */
    public abstract void setCallbacks(@Nullable LoginScreenCallbacks callbacks);

    @Nullable
    public Boolean getFirstScreen() {
        // Returns the stored value unchanged. The result is null when setFirstScreen has not
        // stored anything.
        return this.firstScreen;
    }

    @Nullable
    public Boolean getIsSignUp() {
        // Returns null until a value is stored.
        return this.isSignUp;
    }

    @Nullable
    public Boolean getShowError() {
        // Returns null until a value is stored, so treat null as a separate case from FALSE.
        return this.showError;
    }

    @Nullable
    public Boolean getPasswordVisible() {
        // Returns the raw boxed value. Unboxing it directly fails when it is null.
        return this.passwordVisible;
    }

    @NonNull
    public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_login_with_email. The result's nullable view fields depend on
        // which views that layout contains.
        return ViewDataBinding.<FragmentLoginWithEmailBinding>inflateInternal(inflater, R.layout.fragment_login_with_email,
                root, attachToRoot, component);
    }
}
