/*
 * Declares the binding base for the account web view screen. It holds the image, progress bar and
 * web view found in the inflated layout, and an expanded flag that concrete subclasses set through
 * setExpanded. The static inflate methods create an instance from
 * R.layout.fragment_account_webview.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CompatWebView;
import com.stella.stella.R;

public abstract class FragmentAccountWebviewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final CompatWebView webView;

    /**
     * Bindable state. It defaults to false and is protected so that a subclass can write it.
     */
    protected boolean expanded;

    protected FragmentAccountWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
                                            ContentLoadingProgressBar progressBar, CompatWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setExpanded(boolean expand);

    @NonNull
    public static FragmentAccountWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers only choose the parent and
        // whether to attach to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_account_webview. When root is null, LayoutInflater has no
        // parent to attach to, whatever attachToRoot says.
        return ViewDataBinding.<FragmentAccountWebviewBinding>inflateInternal(inflater, R.layout.fragment_account_webview,
                root, attachToRoot, component);
    }
}
