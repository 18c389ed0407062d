/*
 * Declares the dealer screen's views and the state that the concrete binding reads, and inflates
 * R.layout.fragment_dealer. The view fields are final and are set once by the constructor from the
 * slots that mapBindings filled. The m-prefixed fields hold the last values given to the abstract
 * setters, which the subclass implements to record a value and schedule a rebind. isFixedDealer
 * and isExpanded read two of those fields back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.BikeDealerView;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.stella.stella.R;

/**
 * Binding base for the dealer screen: the linked dealer with its name and address, the link
 * title and the expand state of the dealer section.
 */
public abstract class FragmentDealerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView dealerCard;

  @NonNull
  public final AppCompatTextView dealerNameText;

  @NonNull
  public final AppCompatTextView dealerAddressText;

  @NonNull
  public final AppCompatTextView linkTitleText;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * The included link to pick a dealer and the picked dealer's header with its expand arrow.
   */
  @NonNull
  public final LayoutPickADealerBinding linkSection;

  @NonNull
  public final LayoutPickedDealerCardBinding dealerSection;

  @Nullable
  protected Bike mBike;

  @Nullable
  protected Dealer mDealer;

  @Nullable
  protected BikeDealerView mCallbacks;

  @Nullable
  protected String mLinkTitle;

  protected boolean mFixedDealer;

  protected boolean mExpanded;

  protected boolean mDealerVisible;

  protected boolean mHasDealer;

  protected FragmentDealerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dealerCard, AppCompatTextView dealerNameText, AppCompatTextView dealerAddressText,
      AppCompatTextView linkTitleText, AppCompatTextView emptyText,
      LayoutPickADealerBinding linkSection, LayoutPickedDealerCardBinding dealerSection) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dealerCard = dealerCard;
    this.dealerNameText = dealerNameText;
    this.dealerAddressText = dealerAddressText;
    this.linkTitleText = linkTitleText;
    this.emptyText = emptyText;
    this.linkSection = linkSection;
    this.dealerSection = dealerSection;
  }

  /**
   * In the implementation shown, each setter stores its value in the matching m field and marks it
   * dirty; the views change only at the next binding pass.
   */
  public abstract void setBike(@Nullable Bike bike);

  public abstract void setDealer(@Nullable Dealer dealer);

  public abstract void setCallbacks(@Nullable BikeDealerView callbacks);

  public abstract void setLinkTitle(@Nullable String linkTitle);

  public abstract void setFixedDealer(boolean fixedDealer);

  public abstract void setExpanded(boolean expanded);

  public abstract void setDealerVisible(boolean dealerVisible);

  public abstract void setHasDealer(boolean hasDealer);

  /**
   * Returns the last value set, which the views may not show yet if no pass has run since.
   */
  public boolean isFixedDealer() {
    return mFixedDealer;
  }

  public boolean isExpanded() {
    return mExpanded;
  }

  @NonNull
  public static FragmentDealerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, when attachToRoot is false the root only supplies layout parameters.
    return ViewDataBinding.<FragmentDealerDetailsBinding>inflateInternal(inflater, R.layout.fragment_dealer, root,
        attachToRoot, component);
  }
}
