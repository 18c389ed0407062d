/*
 * Binds a card with a button, title, subtitle and value texts separated by three dividers, and
 * holds one binding variable, an ActionListener view model. The concrete subclass implements
 * setViewModel; this class only declares the storage and the abstract setter.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.ActionListener;

public abstract class CardButtonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton button;
  @NonNull
  public final androidx.cardview.widget.CardView card;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;
  @NonNull
  public final View divider1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;
  @NonNull
  public final View divider2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView valueText;
  @NonNull
  public final View divider3;
  /**
   * Null until a subclass's setViewModel stores a value; no getter in this class reads it.
   */
  protected ActionListener mViewModel;
  protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton button, androidx.cardview.widget.CardView card,
      androidx.appcompat.widget.AppCompatTextView titleText, View divider1,
      androidx.appcompat.widget.AppCompatTextView subtitleText, View divider2,
      androidx.appcompat.widget.AppCompatTextView valueText, View divider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.subtitleText = subtitleText;
    this.divider2 = divider2;
    this.valueText = valueText;
    this.divider3 = divider3;
  }
  public abstract void setViewModel(@Nullable ActionListener viewModel);
}
