package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.Validator;

/**
 * Binding base for a header card whose view model validates the bike details form.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Nullable
  protected Validator mViewModel;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setViewModel(@Nullable Validator viewModel);
}
