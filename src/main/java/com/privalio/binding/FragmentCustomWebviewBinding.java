/*
 * Binds the fragment_custom_webview layout: a container, a progress bar, a title text and a
 * CompatWebView. It also declares three binding variables, a CustomWebViewModel, an enabled flag
 * and a URL string, whose setters a subclass implements. No getters are provided, so the stored
 * values are read only by subclasses.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CompatWebView;
import com.privalio.modules.web.contract.CustomWebViewModel;
import com.stella.stella.R;

public abstract class FragmentCustomWebviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final ContentLoadingProgressBar progressBar;
  /**
   * Null until setViewModel stores a value.
   */
  protected CustomWebViewModel mViewModel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  /**
   * Primitive, so setEnabled cannot receive null, and the field starts false.
   */
  protected boolean mIsEnabled;
  @NonNull
  public final CompatWebView webView;
  /**
   * Starts null, and setUrl accepts null as well.
   */
  protected String mUrl;
  protected FragmentCustomWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      ContentLoadingProgressBar progressBar,
      androidx.appcompat.widget.AppCompatTextView titleText, CompatWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }
  @NonNull
  public static FragmentCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the fragment_custom_webview layout id.
    return inflateInternal(inflater, R.layout.fragment_custom_webview, root, attachToRoot, component);
  }
  public abstract void setViewModel(@Nullable CustomWebViewModel viewModel);
  /**
   * Takes a primitive, so a null Boolean passed here unboxes and throws NullPointerException
   * before the call.
   */
  public abstract void setEnabled(boolean isEnabled);
  public abstract void setUrl(@Nullable String url);
}
