/*
 * Declares the view fields for a card with a placeholder image, plus an abstract setter for its
 * RetryView variable, and leaves the binding logic to a subclass.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.RetryView;

public abstract class CardImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView placeholder;

  /**
   * Protected so an implementing subclass can keep the value passed to setRetryView. It is null
   * until stored.
   */
  protected RetryView mRetryView;

  protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.placeholder = placeholder;
  }

  public abstract void setRetryView(@Nullable RetryView retryView);
}
