/*
 * Declares typed references for a login screen: ten views and two included-layout bindings, header
 * and footer. It also declares four protected state fields. The constructor stores the given
 * references and leaves the state fields at their Java defaults: false for the two booleans and
 * null for loginState and errorMessage.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.LoadingCallbacks;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * An included layout's binding rather than a view. footer is the same kind of object.
     */
    public final ContainerLabelBinding header;
    public final AppCompatButton submitButton;
    public final AppCompatEditText emailInput;
    public final FrameLayout progressFrame;
    public final BaseToolbarBinding footer;
    public final AppCompatEditText passwordInput;
    public final LinearLayoutCompat formContainer;
    public final AppCompatTextView forgotText;
    public final ScrollView scrollContainer;
    public final FrameLayout overlayFrame;
    public final LinearLayoutCompat buttonContainer;
    public final RelativeLayout rootLayout;
    protected boolean isSubmitting;
    protected boolean isPasswordVisible;
    protected LoadingCallbacks loginState;
    protected String errorMessage;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContainerLabelBinding header, AppCompatButton submitButton, AppCompatEditText emailInput,
        FrameLayout progressFrame, BaseToolbarBinding footer, AppCompatEditText passwordInput,
        LinearLayoutCompat formContainer, AppCompatTextView forgotText, ScrollView scrollContainer,
        FrameLayout overlayFrame, LinearLayoutCompat buttonContainer, RelativeLayout rootLayout) {
        // The parameter order does not group views by kind, so a subclass must pass the twelve
        // references in exactly this order or they land in the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.progressFrame = progressFrame;
        this.footer = footer;
        this.passwordInput = passwordInput;
        this.formContainer = formContainer;
        this.forgotText = forgotText;
        this.scrollContainer = scrollContainer;
        this.overlayFrame = overlayFrame;
        this.buttonContainer = buttonContainer;
        this.rootLayout = rootLayout;
    }
}
