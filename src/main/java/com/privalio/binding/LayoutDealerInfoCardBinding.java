/*
 * Binds the layout_dealer_info_card layout: call and directions buttons, name and hours texts, two
 * cards, a plain phone text and three included StatusTextBinding rows. Screens supply a Dealer, a
 * LocationView and visible and selected flags through abstract setters. getDealer returns the
 * stored Dealer, which is null until one is stored.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.LocationView;
import com.privalio.ctkit.sdk.data.Dealer;
import com.stella.stella.R;

public abstract class LayoutDealerInfoCardBinding extends ViewDataBinding {
  public final AppCompatButton callButton;

  public final AppCompatTextView nameText;

  public final CardView phoneCard;

  /**
   * dealerPhoneNumberLayout, dealerMailLayout and webRow are bindings of included StatusTextBinding layouts; phoneText is
   * a separate plain text view.
   */
  public final StatusTextBinding dealerPhoneNumberLayout;

  public final AppCompatTextView phoneText;

  public final StatusTextBinding dealerMailLayout;

  public final StatusTextBinding webRow;

  public final AppCompatTextView hoursText;

  public final CardView mapCard;

  public final AppCompatButton directionsButton;

  /**
   * Both booleans read as false until values are stored, as Java defaults them.
   */
  protected boolean visible;

  /**
   * The only variable with a getter here, so other code can ask the binding which Dealer was last
   * stored.
   */
  protected Dealer dealer;

  protected boolean selected;

  /**
   * Has no getter; only a subclass or code in this package reads it.
   */
  protected LocationView address;

  protected LayoutDealerInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton callButton, AppCompatTextView nameText, CardView phoneCard,
      StatusTextBinding dealerPhoneNumberLayout, AppCompatTextView phoneText, StatusTextBinding dealerMailLayout,
      StatusTextBinding webRow, AppCompatTextView hoursText, CardView mapCard,
      AppCompatButton directionsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.nameText = nameText;
    this.phoneCard = phoneCard;
    this.dealerPhoneNumberLayout = dealerPhoneNumberLayout;
    this.phoneText = phoneText;
    this.dealerMailLayout = dealerMailLayout;
    this.webRow = webRow;
    this.hoursText = hoursText;
    this.mapCard = mapCard;
    this.directionsButton = directionsButton;
  }

  public Dealer getDealer() {
    return this.dealer;
  }

  public abstract void setVisible(boolean visible);

  public abstract void setDealer(Dealer dealer);

  public abstract void setSelected(boolean selected);

  public abstract void setAddress(LocationView address);

  public static LayoutDealerInfoCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDealerInfoCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates layout_dealer_info_card and returns its binding; attachToRoot false keeps the view
    // out of root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dealer_info_card, root, attachToRoot, component);
  }
}
