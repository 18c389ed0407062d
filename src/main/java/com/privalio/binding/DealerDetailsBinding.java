/*
 * Holds the views of item_dealer_nearby and two Dealer variables. Unlike the other bindings here,
 * it offers only bind, which attaches the binding to a view that is already inflated rather than
 * inflating a new one. A subclass implements setDealer and setOtherDealer, which store into
 * mDealer and mOtherDealer.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Dealer;
import com.stella.stella.R;

/**
 * Binding base for a nearby dealer card: the dealer with its address and phone, and a second
 * dealer offered as an alternative.
 */
public abstract class DealerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView dealerCard;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView otherDealerText;

  /**
   * Both dealers are null until their setters run, and either may be set on its own.
   */
  @Nullable
  protected Dealer mDealer;

  @Nullable
  protected Dealer mOtherDealer;

  /**
   * The five views are stored as received. Four of them share the text view type, so the order of
   * the arguments decides which field gets which text.
   */
  protected DealerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dealerCard, AppCompatTextView nameText, AppCompatTextView addressText,
      AppCompatTextView phoneText, AppCompatTextView otherDealerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealerCard = dealerCard;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.otherDealerText = otherDealerText;
  }

  public abstract void setDealer(@Nullable Dealer dealer);

  public abstract void setOtherDealer(@Nullable Dealer otherDealer);

  /**
   * Takes DataBindingUtil's default component and defers to the overload below.
   */
  public static DealerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type requires view to be the root of an inflated item_dealer_nearby layout.
    return (DealerDetailsBinding) bind(component, view, R.layout.item_dealer_nearby);
  }
}
