/*
 * Shows a dealer's name and address plus three rows for phone, email and website, each row an
 * included StatusTextBinding. setDealer stores the dealer and marks it dirty. executeBindings
 * copies the dealer's fields into the text views and into each row's secondary text, sets the
 * rows' fixed labels on a full rebind, and then runs the three rows' own passes. invalidateAll and
 * hasPendingBindings cover the rows too, so the card counts as pending while any row is.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Dealer;
import com.stella.stella.R;

/**
 * Concrete binding of layout_dealer_info for DealerInfoBinding2.
 */
public class LayoutDealerInfoBinding extends DealerInfoBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The same item layout is included three times, at slots 3, 5 and 6 of the root, and the
    // bindings are passed to the superclass constructor in that slot order.
    sIncludes.setIncludes(0, new String[] {"layout_dealer_information_data_item", "layout_dealer_information_data_item", "layout_dealer_information_data_item"}, new int[] {3, 5, 6}, new int[] {R.layout.layout_dealer_information_data_item, R.layout.layout_dealer_information_data_item, R.layout.layout_dealer_information_data_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameText, 1);
    sViewsWithIds.put(R.id.dealerCard, 2);
    sViewsWithIds.put(R.id.addressText, 4);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutDealerInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root, nameText at 1, dealerCard at 2, addressText at 4, and the three
    // included rows.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutDealerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (CardView) bindings[2]
        , (StatusTextBinding) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (StatusTextBinding) bindings[5]
        , (StatusTextBinding) bindings[6]
        );
    // Each row is registered as contained, so its rebinds are driven from this binding's passes.
    setContainedBinding(this.phoneRow);
    setContainedBinding(this.emailRow);
    setContainedBinding(this.websiteRow);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and setDealer uses 0x1. Both fall inside the 0x3 mask, so
      // either bit rewrites all the dealer texts.
      mDirtyFlags = 0x2L;
    }
    phoneRow.invalidateAll();
    emailRow.invalidateAll();
    websiteRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The checks stop at the first row that has pending work; their order does not change the
    // answer.
    if (phoneRow.hasPendingBindings()) {
      return true;
    }
    if (emailRow.hasPendingBindings()) {
      return true;
    }
    if (websiteRow.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id is refused with false, and an object that is not a Dealer throws
    // ClassCastException.
    if (281 == variableId) {
      setDealer((Dealer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDealer(@Nullable Dealer dealer) {
    this.dealer = dealer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Dealer dealer = this.dealer;
    // With a null dealer every text, including each row's secondary text, is set to null, so
    // clearing the dealer blanks the card instead of leaving old values. Example: setDealer alone
    // gives flags 0x1; 0x1 & 0x3 is nonzero, so the texts update, while 0x1 & 0x2 is 0, so the
    // labels are not rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, dealer != null ? dealer.getName() : null);
      TextViewBindingAdapter.setText(this.addressText, dealer != null ? dealer.getAddress() : null);
      this.phoneRow.setSecondaryText(dealer != null ? dealer.getPhoneNumber() : null);
      this.emailRow.setSecondaryText(dealer != null ? dealer.getEmail() : null);
      this.websiteRow.setSecondaryText(dealer != null ? dealer.getWebsite() : null);
    }
    // Each row's label names it, and is the tag its tap hands on.
    if ((dirtyFlags & 0x2L) != 0) {
      this.phoneRow.setPrimaryText(getRoot().getResources().getString(R.string.dealer_phone_number));
      this.emailRow.setPrimaryText(getRoot().getResources().getString(R.string.dealer_mail));
      this.websiteRow.setPrimaryText(getRoot().getResources().getString(R.string.dealer_website));
    }
    // The rows' passes run after their primary and secondary texts were set above, so they apply
    // the new values in this same pass.
    executeBindingsOn(phoneRow);
    executeBindingsOn(emailRow);
    executeBindingsOn(websiteRow);
  }
}
