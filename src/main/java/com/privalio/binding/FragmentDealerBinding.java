/*
 * Binds the dealer screen's views to eight variables. Each setter stores its value, sets one bit
 * in mDirtyFlags and schedules a pass. executeBindings then takes and clears those bits and
 * rewrites only the views whose mask overlaps them. Bits run from 0x1 for the bike up to 0x80 for
 * hasDealer, and 0x100 is the full-rebind bit contained in every mask. The two included bindings
 * are invalidated, checked and flushed together with this one. A tap on the dealer card reaches
 * onClick2, which reads the callbacks variable only at tap time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.callbacks.BikeDealerView;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_dealer for FragmentDealerDetailsBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentDealerBinding extends FragmentDealerDetailsBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * A null map means no view is found by id alone; every mapped view is reached through a binding
   * tag or an include.
   */
  private static final SparseIntArray sViewsWithIds = null;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // the included sections sit in the level's main child, index 8
    sIncludes.setIncludes(8, new String[] {"layout_pick_a_dealer", "layout_picked_dealer_card"},
        new int[] {6, 7},
        new int[] {R.layout.layout_pick_a_dealer, R.layout.layout_picked_dealer_card});
  }

  private final View rootView;

  /**
   * A click on the dealer card goes to hideBikeList, which links the dealer or opens its location.
   */
  private final View.OnClickListener dealerClickListener;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentDealerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills nine slots: 0 the root, 1 to 5 the card and its texts,
    // 6 and 7 the included bindings, and 8 the container that holds them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentDealerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No variable here is observable, so the local field count is 0 and onFieldChange has nothing
    // to report.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (LayoutPickADealerBinding) bindings[6]
        , (LayoutPickedDealerCardBinding) bindings[7]
        );
    // Marks both included bindings as owned by this one, so the calls in invalidateAll,
    // hasPendingBindings and executeBindings cover them.
    setContainedBinding(this.linkSection);
    setContainedBinding(this.dealerSection);
    this.rootView = (View) bindings[0];
    // mapBindings has already put the tagged views into the slots, so their binding tags are
    // cleared here.
    this.rootView.setTag(null);
    ((View) bindings[8]).setTag(null);
    this.dealerCard.setTag(null);
    this.dealerNameText.setTag(null);
    this.dealerAddressText.setTag(null);
    this.linkTitleText.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // Index 1 comes back to onClick2 as sourceId; onClick2 does not check it, because this is the
    // only listener.
    this.dealerClickListener = new IndexedClickListener(this, 1);
    // This runs after the field initializer, so the starting -1 is replaced by 0x100 and the first
    // pass writes every view once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set; being part of every mask in executeBindings, it alone
      // rewrites all views and attaches the card listener.
      mDirtyFlags = 0x100L;
    }
    // The includes are invalidated too, so a full rebind also reaches their views.
    linkSection.invalidateAll();
    dealerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with no bits of its own set, this binding counts as dirty while either include has a
    // pass pending.
    return linkSection.hasPendingBindings() || dealerSection.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id not listed here returns false. A known id with a value of the wrong type throws
    // ClassCastException, and a null for a boolean id throws NullPointerException on unboxing.
    if (26 == variableId) {
      setBike((Bike) variable);
    }
    else if (281 == variableId) {
      setDealer((Dealer) variable);
    }
    else if (282 == variableId) {
      setCallbacks((BikeDealerView) variable);
    }
    else if (283 == variableId) {
      setLinkTitle((String) variable);
    }
    else if (284 == variableId) {
      setFixedDealer((boolean) variable);
    }
    else if (154 == variableId) {
      setExpanded((boolean) variable);
    }
    else if (286 == variableId) {
      setDealerVisible((boolean) variable);
    }
    else if (287 == variableId) {
      setHasDealer((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBike(Bike Bike) {
    // Every setter keeps the same order: store the field, set its bit under the lock, notify
    // observers of its id, then schedule a pass.
    this.mBike = Bike;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setDealer(Dealer Dealer) {
    this.mDealer = Dealer;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setCallbacks(BikeDealerView Callbacks) {
    this.mCallbacks = Callbacks;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setLinkTitle(String LinkTitle) {
    this.mLinkTitle = LinkTitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setFixedDealer(boolean FixedDealer) {
    this.mFixedDealer = FixedDealer;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setDealerVisible(boolean DealerVisible) {
    this.mDealerVisible = DealerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public void setHasDealer(boolean HasDealer) {
    this.mHasDealer = HasDealer;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // The field is copied to a local so that the null check and the call use the same object, even
    // if setCallbacks runs in between.
    BikeDealerView callbacks = this.mCallbacks;
    if (callbacks != null) {
      callbacks.hideBikeList();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under one lock, so a bit set by a setter during this pass
    // stays for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Dealer dealer = this.mDealer;
    String linkTitle = this.mLinkTitle;
    boolean expanded = this.mExpanded;
    boolean dealerVisible = this.mDealerVisible;
    boolean hasDealer = this.mHasDealer;
    boolean fixedDealer = this.mFixedDealer;
    // Example: after setDealer alone the flags are 0x2. Since 0x2 & 0x102 is nonzero, both texts
    // are rewritten; since 0x2 & 0x108 is zero, the link title is left as it is.
    if ((dirtyFlags & 0x102L) != 0) {
      // A null dealer clears both texts instead of throwing.
      TextViewBindingAdapter.setText(this.dealerNameText, dealer != null ? dealer.getName() : null);
      TextViewBindingAdapter.setText(this.dealerAddressText, dealer != null ? dealer.getAddress() : null);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      TextViewBindingAdapter.setText(this.linkTitleText, linkTitle);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      this.dealerAddressText.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      this.dealerCard.setVisibility(dealerVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      // The test is inverted: the empty text shows only when hasDealer is false.
      this.emptyText.setVisibility(hasDealer ? View.GONE : View.VISIBLE);
    }
    // A fixed dealer is not picked by the rider: the link to pick one is hidden.
    if ((dirtyFlags & 0x110L) != 0) {
      this.linkSection.getRoot().setVisibility(fixedDealer ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // The listener is attached only on a full rebind. It reads callbacks at tap time, so a new
      // callbacks value needs no reattach.
      this.dealerCard.setOnClickListener(dealerClickListener);
    }
    // The includes are flushed after this binding's own views, so their pending changes land in
    // the same pass.
    executeBindingsOn(linkSection);
    executeBindingsOn(dealerSection);
  }
}
