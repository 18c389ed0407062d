/*
 * Shows a nearby dealer in a card: setDealer fills the name, address and phone texts, and
 * setOtherDealer fills the text naming a second dealer. Each setter stores its value, sets its bit
 * in mDirtyFlags under the object's lock and asks for a rebind. executeBindings later takes a
 * snapshot of the bits and updates only the views whose inputs changed. Bit 0x1 is the dealer, 0x2
 * the other dealer and 0x4 the full rebind, so the constructor's invalidateAll makes the first
 * pass fill every text.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Dealer;

/**
 * Concrete binding of item_dealer_nearby for DealerDetailsBinding. Each variable has its own dirty
 * bit; the highest bit asks for a full rebind.
 */
public class ItemDealerNearbyBinding extends DealerDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemDealerNearbyBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots, 0 to 4: the card and four texts. With no id map, all of them are found through
    // their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemDealerNearbyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.dealerCard.setTag(null);
    this.nameText.setTag(null);
    this.addressText.setTag(null);
    this.phoneText.setTag(null);
    this.otherDealerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. The full-rebind bit 0x4 alone is enough, because both masks
      // in executeBindings include it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable was not taken. A value that is
    // not a Dealer fails the cast with ClassCastException.
    if (280 == variableId) {
      setDealer((Dealer) variable);
    }
    else if (281 == variableId) {
      setOtherDealer((Dealer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDealer(Dealer Dealer) {
    this.mDealer = Dealer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setOtherDealer(Dealer OtherDealer) {
    this.mOtherDealer = OtherDealer;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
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
      // The flags are read and cleared under the same lock the setters use. A setter that runs
      // after this snapshot sets its bit again, and a later pass picks it up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Dealer dealer = this.mDealer;
    Dealer otherDealer = this.mOtherDealer;
    // Example: setDealer alone gives 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so the three
    // dealer texts update and the other-dealer text stays. A null dealer writes null to all three.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, dealer != null ? dealer.getName() : null);
      TextViewBindingAdapter.setText(this.addressText, dealer != null ? dealer.getAddress() : null);
      TextViewBindingAdapter.setText(this.phoneText, dealer != null ? dealer.getPhoneNumber() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.otherDealerText, otherDealer != null ? otherDealer.getName() : null);
    }
  }
}
