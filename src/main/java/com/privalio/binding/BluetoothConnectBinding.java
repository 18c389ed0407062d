/*
 * Gives typed access to the animation view, the back and next buttons and the included header
 * binding of the fragment_bluetooth_connect layout. It also holds a title and a registration view
 * state for the layout's binding expressions. A concrete subclass must supply the two setters, and
 * instances come from inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.BikeRegistrationView;
import com.stella.stella.R;

public abstract class BluetoothConnectBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final AppCompatButton nextButton;
    /**
     * header is the binding of an included layout. It is nullable, so check for null before using
     * it.
     */
    @Nullable
    public final HeaderInfoBinding header;
    /**
     * These are protected, so a subclass's setters can write them; the abstract setters below are
     * the public way to change them.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected BikeRegistrationView mState;
     /**
      * Stores each argument as given. A null header is kept as null, which matches its annotation.
      */
     protected BluetoothConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, AppCompatButton backButton, AppCompatButton nextButton,
        HeaderInfoBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.header = header;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setState(@Nullable BikeRegistrationView state);
    /**
     * Passes DataBindingUtil's default binding component, so callers need not supply one.
     */
    public static BluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BluetoothConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because fragment_bluetooth_connect's binding is of this type; any
        // other layout would fail here with ClassCastException.
        return (BluetoothConnectBinding)inflateInternal(inflater, R.layout.fragment_bluetooth_connect, root,
            attachToRoot, component);
    }
}
