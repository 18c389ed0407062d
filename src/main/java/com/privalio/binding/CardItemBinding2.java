/*
 * Holds typed references to the views of one card item (two text views, an icon, the card and an
 * action button) along with a DismissListener kept in item. Callers reach the views through the
 * public final fields, which are set once and never reassigned.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.theft.listener.DismissListener;

public abstract class CardItemBinding2 extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView icon;

  public final CardView card;

  public final AppCompatButton actionButton;

  /**
   * Protected with no setter or getter declared, so only a subclass or code in this package can
   * read or write it.
   */
  protected DismissListener item;

  protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView icon,
      CardView card, AppCompatButton actionButton) {
    // The superclass has to be set up before any field is stored; the count tells ViewDataBinding
    // how many observable fields it may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.card = card;
    this.actionButton = actionButton;
  }
}
