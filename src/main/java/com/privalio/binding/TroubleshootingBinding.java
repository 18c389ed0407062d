/*
 * Gives typed access to the views of fragment_troubleshooting: the scroll content, the info,
 * error, footer and status areas, the back and retry buttons and the title. It also holds a single
 * troubleshooting screen state for the layout's binding expressions. A concrete subclass must
 * supply setState, and instances come from inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.troubleshooting.view.TroubleshootingScreen;
import com.stella.stella.R;

public abstract class TroubleshootingBinding extends ViewDataBinding {

    /**
     * Every view field is non-null, so the layout must contain each of them.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final FrameLayout infoFrame;
    @NonNull
    public final ConstraintLayout errorLayout;
    @NonNull
    public final FrameLayout footerLayout;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final FrameLayout statusLayout;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Protected, so a subclass's setter can write it; this class offers no getter for it.
     */
    @Bindable
    protected TroubleshootingScreen mState;
     /**
      * The arguments are stored as given. Several share a type, such as container, infoFrame,
      * footerLayout and statusLayout, so passing them in the wrong order still compiles but binds
      * the wrong views.
      */
     protected TroubleshootingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, AppCompatButton backButton, NestedScrollView scrollView,
        LinearLayoutCompat contentLayout, FrameLayout infoFrame, ConstraintLayout errorLayout,
        FrameLayout footerLayout, AppCompatButton retryButton, FrameLayout statusLayout,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.infoFrame = infoFrame;
        this.errorLayout = errorLayout;
        this.footerLayout = footerLayout;
        this.retryButton = retryButton;
        this.statusLayout = statusLayout;
        this.titleText = titleText;
    }
    /**
     * Annotated nullable, so null is an accepted state.
     */
    public abstract void setState(@Nullable TroubleshootingScreen state);
    public static TroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TroubleshootingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Narrows the binding that inflateInternal returns for fragment_troubleshooting to this
        // type.
        return (TroubleshootingBinding)inflateInternal(inflater, R.layout.fragment_troubleshooting, root,
            attachToRoot, component);
    }
}
