/*
 * Shows or hides a ContentLoadingProgressBar from one boolean, loading. setLoading stores the
 * value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * applies the visibility when either bit is set, showing the bar for true and removing it for
 * false.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of layout_loading_progessbar for LoadingBarBinding.
 */
public class LayoutLoadingProgessbarBinding extends LoadingBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // With the root at slot 0 and the bar at slot 1, mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.progressBar, 1);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutLoadingProgessbarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutLoadingProgessbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ContentLoadingProgressBar) bindings[1]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-rebind bit, so the first pass applies whatever loading holds.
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
    if (155 == variableId) {
      // The cast to boolean unboxes the Object, so a null value throws NullPointerException and a
      // non-Boolean value throws ClassCastException.
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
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
    boolean loading = this.loading;
    // Mask 0x3 covers both bits. After only setLoading(true), 0x1 & 0x3 is 1, so the bar becomes
    // VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      // GONE rather than INVISIBLE, so a hidden bar also gives up its space in the layout.
      this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }
}
