/*
 * Declares the weekly report card's views and its three string variables. The setters are
 * abstract, so writing subtitle, description and title to the views is left to a subclass. The
 * card, header, body and no-clipping text are fixed at construction.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.TextViewNoClipping;

/**
 * Binding base for a weekly report card with a header, a body text and a text that is drawn
 * without clipping.
 */
public abstract class TextCardBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final TextViewNoClipping clippedText;

  @Nullable
  protected String mSubtitle;

  @Nullable
  protected String mDescription;

  @Nullable
  protected String mTitle;

  /**
   * Two arguments share the type AppCompatTextView, so headerText and bodyText must be passed in
   * this order; a swap still compiles.
   */
  protected TextCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText,
      CardView cardView,
      AppCompatTextView bodyText,
      TextViewNoClipping clippedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.cardView = cardView;
    this.bodyText = bodyText;
    this.clippedText = clippedText;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDescription(@Nullable String description);

  public abstract void setTitle(@Nullable String title);

}
