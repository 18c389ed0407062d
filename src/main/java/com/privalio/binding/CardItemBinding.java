/*
 * Holds the card, icon and label views of a card item layout as fields for callers, plus text and
 * startable slots for a subclass to fill. No setters for these slots are declared here.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.Startable;

public abstract class CardItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatImageView iconImageView;

  public final AppCompatTextView labelTextView;

  /**
   * Nothing in this class writes text or startable, so both stay null until a subclass sets them.
   */
  protected String text;

  protected Startable startable;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView iconImageView, AppCompatTextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
  }
}
