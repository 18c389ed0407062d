/*
 * Declares the four views of a dealer card and three variables: selected, dealer and cardData.
 * Each variable has an abstract setter that a subclass implements to bind it.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.bike.callbacks.DismissView;

public abstract class DealerCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dealerName;

  @NonNull
  public final AppCompatTextView idLabel;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView selectedIcon;

  protected DismissView mCardData;

  protected Dealer mDealer;

  protected Boolean mSelected;

  protected DealerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dealerName, AppCompatTextView idLabel, CardView card,
      AppCompatImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealerName = dealerName;
    this.idLabel = idLabel;
    this.card = card;
    this.selectedIcon = selectedIcon;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setDealer(@Nullable Dealer dealer);

  public abstract void setCardData(@Nullable DismissView cardData);
}
