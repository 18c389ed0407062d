/*
 * Base binding for a layout holding one CardView and an ActionListener variable; a subclass
 * implements setViewModel and binds the card.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.ActionListener;

/**
 * Binding base for the bike's photo options card, whose view model takes the photo menu's buttons.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * Nullable, so any use of it in a subclass must handle the listener being absent.
   */
  @Nullable
  protected ActionListener mViewModel;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setViewModel(@Nullable ActionListener viewModel);
}
