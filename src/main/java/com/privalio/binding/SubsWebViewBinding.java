/*
 * Binds the fragment_subs_web_view layout, pairing a CompatWebView with a
 * ContentLoadingProgressBar and holding a bindable URL string and loading flag. inflate resolves
 * the layout through ViewDataBinding.inflateInternal. How the URL reaches the web view and how the
 * flag drives the progress bar is decided by the subclass that implements setUrl and setLoading.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CompatWebView;
import com.stella.stella.R;

public abstract class SubsWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final CompatWebView webView;

  @Bindable
  protected String mUrl;

  /**
   * mLoading is a primitive, so it reads false until set, while mUrl reads null.
   */
  @Bindable
  protected boolean mLoading;

  protected SubsWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, CompatWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setUrl(@Nullable String url);

  public abstract void setLoading(boolean loading);

  @NonNull
  public static SubsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the inflated view unattached regardless of attachToRoot.
    return (SubsWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subs_web_view, root, attachToRoot, component);
  }
}
