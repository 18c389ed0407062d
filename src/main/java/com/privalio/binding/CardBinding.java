/*
 * Holds the views of a card layout, a root CardView with an icon and a title, plus one bindable
 * ServiceListener value. A subclass passes the views in through the constructor, and they stay
 * fixed as final fields. The value changes only through setCardValue, which the subclass
 * implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.ServiceListener;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final AppCompatTextView cardTitle;

  @Bindable
  protected ServiceListener cardValue;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, AppCompatImageView cardIcon, AppCompatTextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
  }

  /**
   * The parameter is nullable, so a caller can clear the value. The field has no initializer in
   * this class and stays null until this runs.
   */
  public abstract void setCardValue(@Nullable ServiceListener cardValue);
}
