/*
 * Declares the views of the fragment_login_menu layout: logo and close images, three buttons, a
 * frame and a card. It also declares one callback-typed variable, loginState. A subclass
 * implements setLoginState and stores the value into the protected field, and the views that use
 * it are decided there. inflate resolves the layout and the binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.EmailLoginCallbacks;

public abstract class FragmentLoginMenuBinding extends ViewDataBinding {
    public final AppCompatImageView logoImage;
    public final AppCompatButton loginButton;
    public final AppCompatButton signUpButton;
    public final AppCompatButton forgotButton;
    public final FrameLayout container;
    public final AppCompatImageView closeIcon;
    public final CardView menuCard;
    /**
     * Null from construction. Only a subclass can assign it, because setLoginState has no body in
     * this class.
     */
    protected EmailLoginCallbacks loginState;

    protected FragmentLoginMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView logoImage, AppCompatButton loginButton, AppCompatButton signUpButton,
        AppCompatButton forgotButton, FrameLayout container, AppCompatImageView closeIcon,
        CardView menuCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
        this.forgotButton = forgotButton;
        this.container = container;
        this.closeIcon = closeIcon;
        this.menuCard = menuCard;
    }

    public static FragmentLoginMenuBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the deprecated
        // four-argument overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginMenuBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentLoginMenuBinding>inflateInternal(inflater, com.stella.stella.R.layout.fragment_login_menu, root, attachToRoot, component);
    }

    public abstract void setLoginState(EmailLoginCallbacks loginState);
}
