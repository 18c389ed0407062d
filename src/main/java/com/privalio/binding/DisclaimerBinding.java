/*
 * Holds the views of fragment_disclaimer: a root layout, two texts, a ScrollView and the
 * CustomWebView inside it, together with one DisclaimerListener variable that a subclass sets.
 * inflate builds the binding from the layout, and the constructor stores the five views. The
 * listener has no getter here, so only the subclass reads it.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CustomWebView;
import com.privalio.disclaimer.listener.DisclaimerListener;
import com.stella.stella.R;

/**
 * Binding base for the terms screen: the title, the licences link and the scrolling web view.
 */
public abstract class DisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView licensesText;

  @NonNull
  public final ScrollView webscroll;

  @NonNull
  public final CustomWebView webView;

  /**
   * Null until setListener runs. Passing null clears it.
   */
  @Nullable
  protected DisclaimerListener listener;

  /**
   * The five views are stored as received. titleText and licensesText share a type, so their order
   * in the call matters.
   */
  protected DisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, AppCompatTextView titleText, AppCompatTextView licensesText,
      ScrollView webscroll, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.titleText = titleText;
    this.licensesText = licensesText;
    this.webscroll = webscroll;
    this.webView = webView;
  }

  public abstract void setListener(@Nullable DisclaimerListener listener);

  /**
   * Uses DataBindingUtil's default component and defers to the overload below.
   */
  @NonNull
  public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_disclaimer into root, or only against its layout parameters when
    // attachToRoot is false, and returns the binding cast to this type.
    return ViewDataBinding.<DisclaimerBinding>inflateInternal(inflater, R.layout.fragment_disclaimer, root,
        attachToRoot, component);
  }
}
