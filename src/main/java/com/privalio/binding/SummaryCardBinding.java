/*
 * Holds a card's title text, the CardView and a close icon, together with a bindable DismissView
 * view model. No setter, getter or inflate method is declared. mViewModel is therefore reachable
 * only through its protected access, from subclasses or this package.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.DismissView;

public abstract class SummaryCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @Bindable
  protected DismissView mViewModel;

  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CardView cardView, AppCompatImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
  }
}
