/*
 * Binds two strings to the label and value texts of ride_overview_data_item. Each setter stores
 * its string, marks one dirty bit and asks for a rebind. executeBindings later takes all bits
 * under the lock and writes only the texts whose bits are set. Bit 0x1 is the first value, 0x2 the
 * second, and 0x4, set by invalidateAll, forces both.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stella.stella.R;

/**
 * Concrete binding of ride_overview_data_item for TwoTextRowBinding.
 */
public class RideOverviewDataItemBinding extends TwoTextRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to binding slots 1 to 4; slot 0 is the root, so mapBindings is asked for 5
   * slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rowLayout, 1);
    sViewsWithIds.put(R.id.autoPauseIcon, 2);
    sViewsWithIds.put(R.id.rowLabel, 3);
    sViewsWithIds.put(R.id.rowValue, 4);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public RideOverviewDataItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RideOverviewDataItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are watched; slots 1 to 4 are cast in the order the parent
    // constructor expects.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on root so it can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Ids 280 and 281 are the same ones the setters announce through notifyPropertyChanged; any
    // other id is reported as not handled instead of throwing.
    if (280 == variableId) {
      setFirstValue((String) variable);
    }
    else if (281 == variableId) {
      setSecondValue((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirstValue(@Nullable String firstValue) {
    this.firstValue = firstValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setSecondValue(@Nullable String secondValue) {
    this.secondValue = secondValue;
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
    // The flags are copied and cleared inside one lock, so a setter that runs during this pass
    // marks a fresh bit for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String firstValue = this.firstValue;
    String secondValue = this.secondValue;
    // 0x5 is the first value's bit plus the full-refresh bit: after setFirstValue alone the flags
    // are 0x1, so only rowLabel is written; after invalidateAll they are 0x4 and both texts are
    // written.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.rowLabel, firstValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.rowValue, secondValue);
    }
  }
}
