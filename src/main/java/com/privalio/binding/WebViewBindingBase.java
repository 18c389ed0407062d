/*
 * Holds the login screen's single WebView as a final field set by the constructor; with no
 * variables, the binding adds nothing beyond that reference.
 */
package com.privalio.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the login web view screen. It has one view and no variables.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

}
