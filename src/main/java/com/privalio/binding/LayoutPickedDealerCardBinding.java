/*
 * Exposes expandArrow to callers and makes the root clickable, forwarding each click to refresh()
 * on a RetryView given through setCallbacks or setVariable. The root listener is built once in the
 * constructor and attached in the first executeBindings pass, which the full-rebind bit 0x2 set by
 * invalidateAll triggers. The callbacks are fetched only when a click arrives, and no binding pass
 * writes expandArrow, so callers drive it directly.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.RetryView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Binding of layout_picked_dealer_card, the header of the picked dealer with its expand arrow. A
 * click on its root calls refresh() on the callbacks, which expands or collapses the dealer.
 */
public class LayoutPickedDealerCardBinding extends ViewDataBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // expandArrow sits at index 1, matching the cast in the private constructor; the root takes
    // index 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.expandArrow, 1);
  }

  @NonNull
  public final AppCompatImageView expandArrow;

  private final View rootView;

  private final View.OnClickListener rootClickListener;

  @Nullable
  protected RetryView mCallbacks;

  /**
   * 0x1 callbacks, 0x2 full rebind. Starts with every bit set, so a pending rebind is reported
   * before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutPickedDealerCardBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root and expandArrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutPickedDealerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.expandArrow = (AppCompatImageView) bindings[1];
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the pass it schedules finds a listener to attach.
    this.rootClickListener = new IndexedClickListener(this, 1);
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
    // Only id 282 is accepted; a value that is not a RetryView makes the cast throw.
    if (282 == variableId) {
      setCallbacks((RetryView) variable);
      return true;
    }
    return false;
  }

  /**
   * The callbacks are read when a click arrives, so no view waits on them.
   */
  public void setCallbacks(@Nullable RetryView callbacks) {
    this.mCallbacks = callbacks;
    synchronized(this) {
      // No rebind is requested here, so this bit only keeps hasPendingBindings true until some
      // later pass clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(282);
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    RetryView callbacks = this.mCallbacks;
    // A click with no callbacks set does nothing.
    if (callbacks != null) {
      callbacks.refresh();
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
    // Set only by invalidateAll, so the listener is attached once and never replaced by
    // setCallbacks.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootView.setOnClickListener(rootClickListener);
    }
  }
}
