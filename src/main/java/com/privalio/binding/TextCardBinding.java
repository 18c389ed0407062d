/*
 * Abstract holder for a card with a start icon, a title text and an end icon. Two of these views
 * also carry second names, and a subclass binds the text given to setText.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
  public final CardView cardView;

  /**
   * Same object as iconView.
   */
  public final AppCompatImageView iconImage;

  /**
   * The icon under the name the digital lock screen uses.
   */
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Same object as textView, so either name reaches the one title view.
   */
  public final AppCompatTextView titleText;

  /**
   * The text under the name the digital lock screen uses.
   */
  @NonNull
  public final AppCompatTextView textView;

  public final AppCompatImageView endIcon;

  protected String mText;

  protected TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView iconImage, AppCompatTextView titleText,
      AppCompatImageView endIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.iconView = iconImage;
    this.titleText = titleText;
    this.textView = titleText;
    this.endIcon = endIcon;
  }

  public abstract void setText(String text);
}
