/*
 * Holds the views of a row layout, which has a title, an icon, a value and a TextViewNoClipping
 * note inside a card. It declares four setters that a subclass must implement. The constructor
 * only stores the views it is handed and neither inflates nor binds anything.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.TextViewNoClipping;

public abstract class ClippedRowBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;

  public final LinearLayoutCompat rowContainer;

  public final CardView rowCard;

  public final AppCompatImageView rowIcon;

  public final AppCompatTextView rowValue;

  public final TextViewNoClipping rowNote;

  /**
   * Protected so the implementing subclass can keep the values its setters receive and read them
   * when it binds.
   */
  protected String leadingText;

  protected String trailingText;

  protected String badgeText;

  protected Drawable badgeIcon;

  /**
   * Views are stored in the order given, so the caller must pass each one in the position of its
   * field; two of the same type swapped would still compile.
   */
  protected ClippedRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, LinearLayoutCompat rowContainer, CardView rowCard,
      AppCompatImageView rowIcon, AppCompatTextView rowValue, TextViewNoClipping rowNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rowContainer = rowContainer;
    this.rowCard = rowCard;
    this.rowIcon = rowIcon;
    this.rowValue = rowValue;
    this.rowNote = rowNote;
  }

  public abstract void setLeadingText(String leadingText);

  public abstract void setTrailingText(String trailingText);

  public abstract void setBadgeText(String badgeText);

  public abstract void setBadgeIcon(Drawable badgeIcon);
}
