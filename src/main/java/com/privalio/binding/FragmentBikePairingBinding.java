/*
 * Declares the view references and three variables for the fragment_bike_pairing layout. The views
 * are an animation view, an action button and six text views; the variables are loading,
 * connection and pairing-state values. A concrete subclass implements the abstract setters, stores
 * the values into the protected fields and decides which views change. Callers get an instance
 * through inflate, which resolves the layout resource and the binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.NavigationView;

public abstract class FragmentBikePairingBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final AppCompatButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView footerText;
    /**
     * This is a boxed Boolean, so null is a possible value distinct from false. The same holds for
     * isConnected.
     */
    protected Boolean isLoading;
    protected Boolean isConnected;
    protected NavigationView pairingState;

    protected FragmentBikePairingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, AppCompatButton actionButton, TextView titleText,
        TextView subtitleText, TextView statusText, TextView detailText, TextView hintText,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public static FragmentBikePairingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. The four-argument form it delegates to is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBikePairingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentBikePairingBinding>inflateInternal(inflater, com.stella.stella.R.layout.fragment_bike_pairing, root, attachToRoot, component);
    }

    public abstract void setLoading(Boolean isLoading);

    public abstract void setConnected(Boolean isConnected);

    public abstract void setPairingState(NavigationView pairingState);
}
