/*
 * Holds typed references to a card built from a ForegroundImageView over an image, two divider
 * views and a badge, and keeps a String label. The view fields are final and set once in the
 * constructor, so callers can read them directly but can never swap a view.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;

public abstract class ForegroundCardBinding2 extends ViewDataBinding {
  public final CardView card;

  public final ForegroundImageView foreground;

  public final AppCompatImageView image;

  public final View topDivider;

  public final View bottomDivider;

  public final AppCompatImageView badge;

  /**
   * Has no setter or getter here, so only a subclass or code in this package can reach it.
   */
  protected String label;

  protected ForegroundCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ForegroundImageView foreground, AppCompatImageView image, View topDivider,
      View bottomDivider, AppCompatImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.foreground = foreground;
    this.image = image;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.badge = badge;
  }
}
