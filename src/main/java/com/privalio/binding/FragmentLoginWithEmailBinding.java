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
 * Binding base for the email login form, with nullable validity flags and a callbacks view model.
 */
public abstract class FragmentLoginWithEmailBinding extends ViewDataBinding {

    /**
     * Nullable view fields may be absent from the inflated layout. Callers must null-check
     * labelContainer, rememberCheckBox, forgotPasswordText, signUpText and footerLayout before
     * use.
     */
    @Nullable
    public final ContainerLabelBinding labelContainer;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final LinearLayoutCompat formLayout;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final LinearLayoutCompat buttonRow;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView card;
    @NonNull
    public final FrameLayout loadingOverlay;
    @Nullable
    public final AppCompatCheckBox rememberCheckBox;
    @Nullable
    public final AppCompatTextView forgotPasswordText;
    @Nullable
    public final AppCompatTextView signUpText;
    @Nullable
    public final LinearLayoutCompat footerLayout;

    @Nullable
    protected LoginScreenCallbacks viewModel;
    /**
     * Boxed flags give three states. null means not yet set, which is distinct from false.
     */
    @Nullable
    protected Boolean formValid;
    @Nullable
    protected Boolean nameValid;
    @Nullable
    protected Boolean emailValid;
    @Nullable
    protected Boolean passwordValid;
    @Nullable
    protected Boolean confirmPasswordValid;

    /**
     * Fifteen views in a fixed order unlike the fields. Many share a type, such as the three
     * AppCompatEditText inputs, so a swapped argument compiles and binds the wrong view.
     */
    protected FragmentLoginWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ContainerLabelBinding labelContainer, AppCompatEditText emailInput, AppCompatEditText nameInput,
                                            AppCompatEditText passwordInput, LinearLayoutCompat formLayout, ConstraintLayout rootLayout,
                                            FrameLayout loadingOverlay, LinearLayoutCompat buttonRow, AppCompatTextView errorText,
                                            AppCompatButton loginButton, CardView card, AppCompatCheckBox rememberCheckBox,
                                            AppCompatTextView forgotPasswordText,
                                            AppCompatTextView signUpText,
                                            LinearLayoutCompat footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelContainer = labelContainer;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.formLayout = formLayout;
        this.rootLayout = rootLayout;
        this.loadingOverlay = loadingOverlay;
        this.buttonRow = buttonRow;
        this.errorText = errorText;
        this.loginButton = loginButton;
        this.card = card;
        this.rememberCheckBox = rememberCheckBox;
        this.forgotPasswordText = forgotPasswordText;
        this.signUpText = signUpText;
        this.footerLayout = footerLayout;
    }

    public abstract void setFormValid(@Nullable Boolean isValid);

    public abstract void setNameValid(@Nullable Boolean isValid);

    public abstract void setEmailValid(@Nullable Boolean isValid);

    public abstract void setPasswordValid(@Nullable Boolean isValid);

    public abstract void setConfirmPasswordValid(@Nullable Boolean isValid);

    public abstract void setViewModel(@Nullable LoginScreenCallbacks viewModel);

    /**
     * Returns the boxed value unchanged, so callers must handle null before unboxing.
     */
    @Nullable
    public Boolean getPasswordValid() {
        return this.passwordValid;
    }

    @Nullable
    public Boolean getEmailValid() {
        return this.emailValid;
    }

    @Nullable
    public Boolean getNameValid() {
        return this.nameValid;
    }

    @Nullable
    public Boolean getFormValid() {
        return this.formValid;
    }

    @NonNull
    public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_login_with_email. root only supplies layout params unless
        // attachToRoot is true.
        return ViewDataBinding.<FragmentLoginWithEmailBinding>inflateInternal(inflater, R.layout.fragment_login_with_email,
                root, attachToRoot, component);
    }
}
