/*
 * Binds the rides card: three booleans switch the shimmer, the empty text and the note under the
 * list between VISIBLE and GONE, and filterState receives taps on the card. The layout includes
 * layout_empty_rides_card as emptyRideCard. Every invalidation, pending check and binding pass
 * reaches that include after this binding's own work. Setters raise bits 0x1 to 0x8 in
 * mDirtyFlags, bit 0x10 stands for a full rebind, and executeBindings writes only the views whose
 * bits are set. Clicks reach onCallbackClick through mCallback1.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.privalio.d.presenter.callback.RideListCallback;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_rides_card for FragmentRidesCardBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentRidesCardBinding2 extends FragmentRidesCardBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the include under root slot 0 fills slot 3, the views with ids fill slots 4 to
    // 6, and the bound views fill slots 1, 2 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"layout_empty_rides_card"},
        new int[] {3},
        new int[] {R.layout.layout_empty_rides_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImage, 4);
    sViewsWithIds.put(R.id.card, 5);
    sViewsWithIds.put(R.id.ridesList, 6);
  }

  private final View rootView;
  /**
   * The ride-in-progress note under the list.
   */
  private final AppCompatTextView mboundView7;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentRidesCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentRidesCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 holds the included binding itself, not a view; every other slot passed here is a
    // view.
    super(bindingComponent, root, 1
        , (EmptyRidesCardBinding) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (CardView) bindings[5]
        , (RecyclerView) bindings[6]
        , (ShimmerFrameLayout) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.shimmerLayout.setTag(null);
    this.emptyText.setTag(null);
    this.mboundView7 = (AppCompatTextView) bindings[7];
    this.mboundView7.setTag(null);
    // Registering the include as contained routes its own rebind requests through this binding.
    setContainedBinding(this.emptyRideCard);
    setRootTag(root);
    // The listener tags each click with source id 1 and forwards it to onCallbackClick. It is
    // built before invalidateAll, so the first pass has a listener to attach.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  private final View.OnClickListener mCallback1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is kept. emptyRideCard is invalidated as well, so it rewrites all
      // of its own views on the next pass.
      mDirtyFlags = 0x10L;
    }
    emptyRideCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, so the check is true if either binding
    // is dirty.
    if (emptyRideCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Boolean variables are unboxed by the cast: a null value throws NullPointerException and a
    // non-Boolean throws ClassCastException. An unknown id returns false.
    if (155 == variableId) {
      setLoading((boolean) variable);
    }
    else if (281 == variableId) {
      setEmpty((boolean) variable);
    }
    else if (282 == variableId) {
      setError((boolean) variable);
    }
    else if (269 == variableId) {
      setFilterState((RideListCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean IsLoading) {
    this.isLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setEmpty(boolean IsEmpty) {
    this.isEmpty = IsEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setError(boolean IsError) {
    this.isError = IsError;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setFilterState(RideListCallback FilterState) {
    // onCallbackClick reads filterState when the tap happens, so a new value is used from the next
    // tap on.
    this.filterState = FilterState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(269);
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
    boolean isLoading = this.isLoading;
    boolean isEmpty = this.isEmpty;
    boolean isError = this.isError;
    // 0x11 is the loading bit 0x1 plus the full bit 0x10. setLoading(true) alone gives 0x1, so
    // only the shimmer becomes VISIBLE, and the empty text and the note keep their visibility.
    if ((dirtyFlags & 0x11L) != 0) {
      this.shimmerLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.mboundView7.setVisibility(isError ? View.VISIBLE : View.GONE);
    }
    // The listener never changes, so it is attached only on a full rebind: once after construction
    // and again after each invalidateAll.
    if ((dirtyFlags & 0x10L) != 0) {
      this.card.setOnClickListener(mCallback1);
    }
    // The include's pass runs after this binding's views on every pass, even when none of this
    // binding's bits were set.
    executeBindingsOn(emptyRideCard);
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The card's header: the whole list of rides.
    RideListCallback filterState = this.filterState;
    // With no filterState set, a tap does nothing.
    if (filterState != null) {
      filterState.onRidesRequested();
    }
  }
}
