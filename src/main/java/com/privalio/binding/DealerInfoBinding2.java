/*
 * Holds the views of a dealer info card and the Dealer they show: name and address text, plus
 * three nested StatusTextBinding rows for phone, email and website. The views arrive through the
 * constructor and stay fixed as final fields. The dealer changes only through the subclass's
 * setDealer, and getDealer reads back what that call stored.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Dealer;

public abstract class DealerInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final CardView dealerCard;

  /**
   * This is a nested binding rather than a view, so its own views and variables are reached
   * through this field.
   */
  @NonNull
  public final StatusTextBinding phoneRow;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final StatusTextBinding emailRow;

  @NonNull
  public final StatusTextBinding websiteRow;

  @Bindable
  protected Dealer dealer;

  protected DealerInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, CardView dealerCard, StatusTextBinding phoneRow,
      AppCompatTextView addressText, StatusTextBinding emailRow, StatusTextBinding websiteRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.dealerCard = dealerCard;
    this.phoneRow = phoneRow;
    this.addressText = addressText;
    this.emailRow = emailRow;
    this.websiteRow = websiteRow;
  }

  public abstract void setDealer(@Nullable Dealer dealer);

  /**
   * Returns what setDealer last stored. Before any call it returns null, since dealer has no
   * initializer here.
   */
  @Nullable
  public Dealer getDealer() {
    return dealer;
  }
}
