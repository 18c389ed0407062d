/*
 * Wires a location history filter row so that clicks on its check box reach a FilterRowCallbacks
 * object. The two setters store the filter and the callbacks, set bit 0x1 or 0x2 and request a
 * rebind. executeBindings reacts only to the full-refresh bit 0x4, where it attaches the click
 * listener; neither the filter nor the callbacks are drawn into any view here.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.filter.view.FilterRowCallbacks;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.map.model.MapFilter;
import com.stella.stella.R;

/**
 * Concrete binding of layout_item_location_history_filter_menu.
 */
public class LayoutItemLocationHistoryFilterMenuBinding2 extends LayoutItemLocationHistoryFilterMenuBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot order must match the casts in the private constructor: slot 1 is the check box that
    // gets the click listener.
    sViewsWithIds.put(R.id.selectCheck, 1);
    sViewsWithIds.put(R.id.iconView, 2);
    sViewsWithIds.put(R.id.filterRow, 3);
    sViewsWithIds.put(R.id.labelText, 4);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Source id 1 ties this listener to the check box action in onClick2.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemLocationHistoryFilterMenuBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutItemLocationHistoryFilterMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (LinearLayoutCompat) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the only bit executeBindings tests, so each invalidateAll reattaches the same
      // listener.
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
    // 280 carries the filter and 281 the callbacks; any other id returns false.
    if (280 == variableId) {
      setLocationFilter((MapFilter) variable);
    }
    else if (281 == variableId) {
      setLocationHistory((FilterRowCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocationFilter(@Nullable MapFilter locationFilter) {
    this.locationFilter = locationFilter;
    synchronized(this) {
      // This bit causes a pass, but that pass changes no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setLocationHistory(@Nullable FilterRowCallbacks locationHistory) {
    this.locationHistory = locationHistory;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setLocationFilter alone the flags are 0x1, and 0x1 & 0x4 is 0, so the pass
    // only clears the flags.
    if ((dirtyFlags & 0x4L) != 0) {
      this.selectCheck.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // Read when the click arrives, so callbacks set after binding still receive it; with none
        // set, the click is ignored.
        FilterRowCallbacks locationHistory = this.locationHistory;
        if (locationHistory != null) {
          // The view handed over is the clicked check box, since the listener is attached only
          // there.
          locationHistory.onCheckedChanged(view);
        }
        break;
      }
    }
  }
}
