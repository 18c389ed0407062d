/*
 * Ties the error layout to its card, title, message and action text, and its retry button. Unlike
 * the other fragment bindings in this package, it declares no bindable value and no setter.
 * Callers therefore set text and listeners on the views directly after inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class FragmentErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final CardView errorCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  protected FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton retryButton, CardView errorCard, AppCompatTextView titleText,
      AppCompatTextView messageText, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.errorCard = errorCard;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two-argument inflate supplies DataBindingUtil's default component to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when inflateInternal maps fragment_error to this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_error, root, attachToRoot, component)
        ;
  }
}
