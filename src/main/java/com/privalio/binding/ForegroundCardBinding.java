/*
 * Declares the six views of a card: a foreground background image, a logo, two dividers and a
 * highlight dot. Caption and highlighted variables are set through abstract setters.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;

public abstract class ForegroundCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ForegroundImageView cardBackground;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView highlightDot;

  protected String mCaption;

  /**
   * A primitive boolean, so it starts as false and setHighlighted cannot receive null.
   */
  protected boolean mHighlighted;

  protected ForegroundCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ForegroundImageView cardBackground, AppCompatImageView logoImage,
      View divider, View divider2, AppCompatImageView highlightDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardBackground = cardBackground;
    this.logoImage = logoImage;
    this.divider = divider;
    this.divider2 = divider2;
    this.highlightDot = highlightDot;
  }

  public abstract void setCaption(@Nullable String caption);

  public abstract void setHighlighted(boolean highlighted);
}
