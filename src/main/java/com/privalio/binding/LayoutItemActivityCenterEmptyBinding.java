/*
 * Binds a layout that has no variables: construction maps its seven views into the
 * CardLayoutBinding fields, and every later pass only clears the dirty flags, so the views keep
 * what the layout gives them. The flag word only records whether a pass is still pending.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of layout_item_activity_center_empty for CardLayoutBinding.
 */
public class LayoutItemActivityCenterEmptyBinding extends CardLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, and
   * slots 1 to 6 must match the order of the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.bodyLayout, 2);
    sViewsWithIds.put(R.id.emptyStateView, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.subtitleView, 5);
    sViewsWithIds.put(R.id.actionsLayout, 6);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemActivityCenterEmptyBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the array size: the root plus the six views with ids, so adding an id needs both a
    // larger count and a new slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutItemActivityCenterEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (CardView) bindings[3]
        , (View) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (LinearLayoutCompat) bindings[6]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings report true; the bit itself is never tested,
      // since executeBindings sets no view.
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared under the same lock as invalidateAll, so a request that lands
    // after the swap leaves a non-zero flag for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
