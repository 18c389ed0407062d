/*
 * Shows or hides a single scan button and forwards its click to the fragment's showRetry.
 * setShowScan sets bit 0x2 and requests a rebind, while setFragment only stores the fragment and
 * sets bit 0x1. executeBindings applies visibility when 0x2 or the full-rebind bit 0x4 is set, and
 * attaches the listener only on a full rebind.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.BikeTypeView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_imei_howto for ImeiHowtoBinding. A click on the scan button calls
 * showRetry() on the fragment, which opens the scanner.
 */
public class LayoutImeiHowtoBinding extends ImeiHowtoBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The scan button sits in slot 1, after the root in slot 0, so mapBindings is asked for two
    // entries.
    sViewsWithIds.put(R.id.scanButton, 1);
  }

  @NonNull
  private final View mboundView0;

  private final View.OnClickListener scanClickListener;

  /**
   * 0x1 fragment, 0x2 showScan, 0x4 full rebind. Starts with every bit set, so a pending rebind is
   * reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutImeiHowtoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutImeiHowtoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.scanClickListener = new IndexedClickListener(this, 1);
    // Leaves only the full-rebind bit 0x4 set, so the first pass sets the button's visibility from
    // the current mShowScan and attaches the listener.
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
    if (269 == variableId) {
      setFragment((BikeTypeView) variable);
    }
    else if (276 == variableId) {
      setShowScan((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The fragment is read when a click arrives, so no view waits on it.
   */
  @Override
  public void setFragment(@Nullable BikeTypeView fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
  }

  @Override
  public void setShowScan(boolean showScan) {
    this.mShowScan = showScan;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(276);
    super.requestRebind();
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // The field is read at click time, so a fragment set after the listener was attached is still
    // used. With no fragment the click does nothing.
    BikeTypeView fragment = this.mFragment;
    if (fragment != null) {
      fragment.showRetry();
    }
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
    boolean showScan = this.mShowScan;
    // Example: flags of 0x1 from setFragment alone fail this mask 0x6, and the visibility stays as
    // it was.
    if ((dirtyFlags & 0x6L) != 0) {
      this.scanButton.setVisibility(showScan ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.scanButton.setOnClickListener(scanClickListener);
    }
  }
}
