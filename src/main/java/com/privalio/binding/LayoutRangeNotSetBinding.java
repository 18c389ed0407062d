/*
 * Binds a card whose root click is sent to onRangeClicked() on the ServiceListener held in
 * cardValue. setCardValue stores the listener, marks bit 0x1 and requests a rebind.
 * executeBindings acts only on the full-rebind bit 0x2, attaching the single click listener to
 * cardRoot. onClick2 reads cardValue when a click arrives. cardIcon and cardTitle are passed to
 * the superclass and not written by this class.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.ServiceListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_range_not_set for CardBinding.
 */
public class LayoutRangeNotSetBinding extends CardBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 3 must match the casts passed to the superclass constructor; with the root at 0
    // the array holds 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardRoot, 1);
    sViewsWithIds.put(R.id.cardIcon, 2);
    sViewsWithIds.put(R.id.cardTitle, 3);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutRangeNotSetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutRangeNotSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 is the only case onClick2 handles.
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Any other id returns false; a value that is not a ServiceListener makes the cast throw.
    if (280 == variableId) {
      setCardValue((ServiceListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCardValue(@Nullable ServiceListener cardValue) {
    this.cardValue = cardValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // Only a full rebind attaches the listener, so a later setCardValue leads to a pass that
    // writes nothing; the new listener is still used because onClick2 reads the field.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cardRoot.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        ServiceListener cardValue = this.cardValue;
        // A null cardValue makes the click a no-op.
        if (cardValue != null) {
          cardValue.onRangeClicked();
        }
        break;
      }
    }
  }
}
