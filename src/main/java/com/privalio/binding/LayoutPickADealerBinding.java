/*
 * Makes the whole root of a layout clickable and forwards each click to dismiss() on a DismissView
 * given through setCallbacks or setVariable. The listener is built once and attached in the first
 * binding pass, when the full-rebind bit 0x2 from invalidateAll is set. The callbacks field is
 * read on every click, so a new value takes effect at the next click without any view write.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.DismissView;
import com.privalio.k.listeners.IndexedClickListener;

/**
 * Binding of layout_pick_a_dealer, the link that opens the dealer map to pick a dealer. A click on
 * its root calls dismiss() on the callbacks.
 */
public class LayoutPickADealerBinding extends ViewDataBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final View rootView;

  private final View.OnClickListener rootClickListener;

  @Nullable
  protected DismissView mCallbacks;

  /**
   * 0x1 callbacks, 0x2 full rebind. Starts with every bit set, so a pending rebind is reported
   * before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutPickADealerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutPickADealerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Index 1 is the sourceId passed back to onClick2, which ignores it because this is the only
    // listener.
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
    // Any other id returns false; a value that is not a DismissView makes the cast throw.
    if (282 == variableId) {
      setCallbacks((DismissView) variable);
      return true;
    }
    return false;
  }

  /**
   * The callbacks are read when a click arrives, so no view waits on them.
   */
  public void setCallbacks(@Nullable DismissView callbacks) {
    this.mCallbacks = callbacks;
    synchronized(this) {
      // No rebind is requested here, so this bit only keeps hasPendingBindings true until a later
      // pass clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(282);
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    DismissView callbacks = this.mCallbacks;
    // With no callbacks set, a click does nothing.
    if (callbacks != null) {
      callbacks.dismiss();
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
    // Only the full-rebind bit attaches the listener; bit 0x1 from setCallbacks alone skips this.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootView.setOnClickListener(rootClickListener);
    }
  }
}
