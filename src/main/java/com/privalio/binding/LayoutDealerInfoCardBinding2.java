/*
 * Renders one dealer card, made of name and phone texts, a map card, three included
 * StatusTextBinding rows for phone, mail and web, and two buttons. Four setters feed it: visible
 * toggles the whole root, dealer fills the texts, selected shows the map card, and address is the
 * LocationView that button taps report to. executeBindings updates only the parts whose bit, or
 * the full-rebind bit 0x10, is set, then runs the rows' passes. The two IndexedClickListener
 * instances route taps into onClick2 by source id, and onClick2 reads the current dealer and
 * address at tap time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.callbacks.LocationView;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_dealer_info_card.
 */
public class LayoutDealerInfoCardBinding2 extends LayoutDealerInfoCardBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The item layout is included three times, at slots 4, 6 and 7, and the bindings are passed to
    // the superclass constructor in that order.
    sIncludes.setIncludes(0, new String[] {"layout_dealer_information_data_item", "layout_dealer_information_data_item", "layout_dealer_information_data_item"}, new int[] {4, 6, 7}, new int[] {R.layout.layout_dealer_information_data_item, R.layout.layout_dealer_information_data_item, R.layout.layout_dealer_information_data_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.callButton, 1);
    sViewsWithIds.put(R.id.nameText, 2);
    sViewsWithIds.put(R.id.phoneCard, 3);
    sViewsWithIds.put(R.id.phoneText, 5);
    sViewsWithIds.put(R.id.hoursText, 8);
    sViewsWithIds.put(R.id.mapCard, 9);
    sViewsWithIds.put(R.id.directionsButton, 10);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutDealerInfoCardBinding2(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root, the seven views with ids, and the three included rows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutDealerInfoCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (CardView) bindings[3]
        , (StatusTextBinding) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (StatusTextBinding) bindings[6]
        , (StatusTextBinding) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (CardView) bindings[9]
        , (AppCompatButton) bindings[10]
        );
    // Registering the rows as contained lets this binding drive their rebinds.
    setContainedBinding(this.dealerPhoneNumberLayout);
    setContainedBinding(this.dealerMailLayout);
    setContainedBinding(this.webRow);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 are what onClick2 switches on. executeBindings attaches id 1 to
    // directionsButton and id 2 to callButton.
    mCallback1 = new IndexedClickListener(this, 1);
    mCallback2 = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit. The setters use 0x1 for visible, 0x2 for dealer, 0x4 for
      // selected and 0x8 for address.
      mDirtyFlags = 0x10L;
    }
    dealerPhoneNumberLayout.invalidateAll();
    dealerMailLayout.invalidateAll();
    webRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (dealerPhoneNumberLayout.hasPendingBindings()) {
      return true;
    }
    if (dealerMailLayout.hasPendingBindings()) {
      return true;
    }
    if (webRow.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id that matches no case returns false. A null for either boolean variable throws on
    // unboxing, and a wrong type throws ClassCastException.
    if (201 == variableId) {
      setVisible((boolean) variable);
    }
    else if (281 == variableId) {
      setDealer((Dealer) variable);
    }
    else if (154 == variableId) {
      setSelected((boolean) variable);
    }
    else if (280 == variableId) {
      setAddress((LocationView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(201);
    super.requestRebind();
  }

  @Override
  public void setDealer(@Nullable Dealer dealer) {
    this.dealer = dealer;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setAddress(@Nullable LocationView address) {
    this.address = address;
    synchronized(this) {
      // Bit 0x8 appears in no mask of executeBindings, so a new address changes no view; onClick2
      // reads it only when a button is tapped.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean visible = this.visible;
    Dealer dealer = this.dealer;
    boolean selected = this.selected;
    // Example: setSelected alone leaves flags 0x4. 0x4 & 0x11 and 0x4 & 0x12 are both 0, so
    // visibility and texts stay as they are, while 0x4 & 0x14 is 0x4, so only the map card is
    // shown or hidden. A full rebind (0x10) matches every mask.
    if ((dirtyFlags & 0x11L) != 0) {
      // GONE collapses the whole card, including its map card and rows.
      this.mboundView0.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, dealer != null ? dealer.getName() : null);
      // The phone number is written both to phoneText and to the phone row's secondary text, and a
      // null dealer blanks both.
      TextViewBindingAdapter.setText(this.phoneText, dealer != null ? dealer.getPhoneNumber() : null);
      this.dealerPhoneNumberLayout.setSecondaryText(dealer != null ? dealer.getPhoneNumber() : null);
      this.dealerMailLayout.setSecondaryText(dealer != null ? dealer.getEmail() : null);
      this.webRow.setSecondaryText(dealer != null ? dealer.getWebsite() : null);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The map card is shown for the selected dealer only.
      this.mapCard.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
    // Listeners and the fixed row labels are set only on the full rebind, since none of them
    // depends on a variable.
    if ((dirtyFlags & 0x10L) != 0) {
      this.directionsButton.setOnClickListener(mCallback1);
      // the card's own button: on the map of dealers it picks this dealer, on a dealer's card it closes
      this.callButton.setOnClickListener(mCallback2);
      // Each row's label names it, and is the tag its tap hands on.
      this.dealerPhoneNumberLayout.setPrimaryText(getRoot().getResources().getString(R.string.dealer_phone_number));
      this.dealerMailLayout.setPrimaryText(getRoot().getResources().getString(R.string.dealer_mail));
      this.webRow.setPrimaryText(getRoot().getResources().getString(R.string.dealer_website));
    }
    // Runs after the rows' texts were set above, so the rows apply them in this pass.
    executeBindingsOn(dealerPhoneNumberLayout);
    executeBindingsOn(dealerMailLayout);
    executeBindingsOn(webRow);
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // A source id other than 1 or 2 matches no case and is ignored.
    switch (sourceId) {
      case 1: {
        // The address and the dealer are read when the tap happens; if either is null, the tap
        // does nothing.
        LocationView address = this.address;
        if (address != null) {
          Dealer dealer = this.dealer;
          if (dealer != null) {
            address.showLocation(dealer.getLocation());
          }
        }
        break;
      }
      case 2: {
        LocationView address = this.address;
        if (address != null) {
          // Unlike id 1, this path needs only an address and no dealer.
          address.hideLoading();
        }
        break;
      }
    }
  }
}
