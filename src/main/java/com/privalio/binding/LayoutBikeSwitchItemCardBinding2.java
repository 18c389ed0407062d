/*
 * Binds one card in the bike switch list. setBike, setViewModel and setSelected store their values
 * and set bits 0x1, 0x2 and 0x4, with 0x8 as the full rebind. executeBindings writes the bike's
 * name and article number into the two texts and toggles the selected and arrow icons. On a full
 * rebind it also attaches a shared click listener to the card. A tap reaches onClick2, which
 * forwards to the current view model's onItemClick.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bikes.contract.BikeClickable;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_bike_switch_item_card.
 */
public class LayoutBikeSwitchItemCardBinding2 extends LayoutBikeSwitchItemCardBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bikeImageView, 1);
    sViewsWithIds.put(R.id.selectedImageView, 2);
    sViewsWithIds.put(R.id.arrowImageView, 3);
    sViewsWithIds.put(R.id.rootLayout, 4);
    sViewsWithIds.put(R.id.bikeNameTextView, 5);
    sViewsWithIds.put(R.id.bikeModelTextView, 6);
    sViewsWithIds.put(R.id.cardView, 7);
  }

  @NonNull
  private final View mboundView0;

  /**
   * This listener is created once in the constructor and reused, so rebinding never replaces the
   * listener object.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutBikeSwitchItemCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutBikeSwitchItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (LinearLayoutCompat) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (CardView) bindings[7]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Index 1 matches the case handled in onClick2. The listener is made before invalidateAll so
    // it exists when the first pass attaches it.
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (26 == variableId) {
      setBike((Bike) variable);
    }
    else if (269 == variableId) {
      setViewModel((BikeClickable) variable);
    }
    else if (154 == variableId) {
      setSelected((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBike(@Nullable Bike bike) {
    this.bike = bike;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BikeClickable viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 falls in none of the masks in executeBindings, so a new view model updates no
      // view. onClick2 reads the field at tap time, so the card calls whichever model was set
      // last.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(269);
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
    Bike bike = this.bike;
    boolean selected = this.selected;
    // Example: setBike with a bike gives 0x1. 0x1 & 0x9 is nonzero, so both texts update, while
    // 0x1 & 0xc is zero and the icons keep their state. A null bike clears both texts.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.bikeNameTextView, bike != null ? bike.getName() : null);
      TextViewBindingAdapter.setText(this.bikeModelTextView, bike != null ? bike.getArticleNumber() : null);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The selected bike shows a check mark in place of the arrow.
      this.selectedImageView.setVisibility(selected ? View.VISIBLE : View.GONE);
      this.arrowImageView.setVisibility(selected ? View.GONE : View.VISIBLE);
    }
    // Only the full-rebind bit attaches the listener. It is the same object each time, so
    // attaching it on the first pass is enough.
    if ((dirtyFlags & 0x8L) != 0) {
      this.cardView.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // The view model is copied to a local so the null check and the call see the same
        // reference. With no view model, the tap does nothing.
        BikeClickable viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onItemClick();
        }
        break;
      }
    }
  }
}
