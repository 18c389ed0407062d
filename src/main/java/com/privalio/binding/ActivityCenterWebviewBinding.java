/*
 * Gives typed access to the progress bar, image, retry button and web view of the
 * fragment_activity_center_webview layout. It also holds the view model, enabled and loading
 * values that the layout's binding expressions read. The view fields are filled once by the
 * constructor. The three abstract setters must be supplied by a concrete subclass, and screens get
 * an instance through inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CompatWebView;
import com.privalio.activitycenter.listener.ContentView;
import com.stella.stella.R;

public abstract class ActivityCenterWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final CompatWebView webView;
    @Bindable
    protected ContentView mViewModel;
    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected boolean mLoading;
     /**
      * Each view argument goes into a final field, so these references stay fixed for the
      * binding's life. _localFieldCount is handed to ViewDataBinding unchanged.
      */
     protected ActivityCenterWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ContentLoadingProgressBar progressBar, AppCompatImageView imageView,
        AppCompatButton retryButton, CompatWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.retryButton = retryButton;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable ContentView viewModel);
    public abstract void setEnabled(boolean enabled);
    public abstract void setLoading(boolean loading);
    /**
     * Passes DataBindingUtil's default binding component, so callers never need to supply one.
     */
    public static ActivityCenterWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCenterWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast holds only because
        // this layout's binding is of this type; any other layout would fail here with
        // ClassCastException.
        return (ActivityCenterWebviewBinding)inflateInternal(inflater, R.layout.fragment_activity_center_webview, root,
            attachToRoot, component);
    }
}
