/*
 * Shows a name in a header and makes its frame clickable. setName stores the name under bit 0x1
 * and setDealerInfo stores an UpdateView under bit 0x2, and each then requests a rebind.
 * executeBindings writes the name into nameText and, on a full refresh (bit 0x4), attaches a click
 * listener to the frame. A click reaches onClick2 with source 1 and calls onUpdate on whichever
 * UpdateView is stored at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.register.view.UpdateView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_header_scan for DealerInfoBinding.
 */
public class LayoutHeaderScanBinding extends DealerInfoBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame, 1);
    sViewsWithIds.put(R.id.linearLayoutCompat, 2);
    sViewsWithIds.put(R.id.nameText, 3);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutHeaderScanBinding(DataBindingComponent bindingComponent, View root) {
    // There are four slots: the root at 0, then frame, linearLayoutCompat and nameText at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutHeaderScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (LinearLayoutCompat) bindings[2]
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
    // Id 280 takes an UpdateView here, while other bindings in this package accept 280 with other
    // value types, so the id alone does not fix the type. Unknown ids return false.
    if (102 == variableId) {
      setName((String) variable);
    }
    else if (280 == variableId) {
      setDealerInfo((UpdateView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setName(@Nullable String name) {
    this.mName = name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public void setDealerInfo(@Nullable UpdateView dealerInfo) {
    this.mDealerInfo = dealerInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    String name = mName;
    // 0x5 is the name bit plus the full-refresh bit, so a dealer-info change (0x2) on its own
    // redraws nothing.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, name);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is set once per full refresh. The stored UpdateView is looked up at click
      // time, so replacing it needs no new listener.
      this.frame.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // If no UpdateView is set, the click is ignored.
        UpdateView dealerInfo = mDealerInfo;
        if (dealerInfo != null) {
          dealerInfo.onUpdate();
        }
        break;
      }
    }
  }
}
