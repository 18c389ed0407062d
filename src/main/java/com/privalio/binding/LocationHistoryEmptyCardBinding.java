/*
 * Binds the layout_location_history_empty_card layout: a card holding a RelativeLayout, a title,
 * an icon, a row, a message text and a button. It declares no variables, so there are no setters,
 * and callers set text, images and click listeners on the public view fields directly.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class LocationHistoryEmptyCardBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final CardView card;

  public final RelativeLayout container;

  public final AppCompatButton button;

  public final AppCompatImageView icon;

  public final LinearLayoutCompat row;

  public final AppCompatTextView messageText;

  /**
   * Protected on an abstract class, so every instance is a subclass, and callers obtain one
   * through inflate.
   */
  protected LocationHistoryEmptyCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, CardView card, RelativeLayout container,
      AppCompatButton button, AppCompatImageView icon, LinearLayoutCompat row,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.card = card;
    this.container = container;
    this.button = button;
    this.icon = icon;
    this.row = row;
    this.messageText = messageText;
  }

  public static LocationHistoryEmptyCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationHistoryEmptyCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot
    // to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_history_empty_card, root, attachToRoot, component);
  }
}
