/*
 * Binds a clickable card: it maps the single root CardView, attaches one click listener and hands
 * clicks to the RegisterCallbacks held as the view model. State moves through dirtyFlags under a
 * lock: invalidateAll and setCallbacks set bits and request a rebind, and executeBindings takes
 * and clears them before touching the view. The listener is attached only on a full rebind, while
 * a new view model only replaces the reference the click handler reads.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.component.login.listener.RegisterCallbacks;

public class ItemClickBinding extends ItemClickBindingBase implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With both null, mapBindings records only tagged views, and the count of 1 passed below gives a
   * single slot, read back as the card.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener clickListener;

  // bit 0: view model changed, bit 1: full rebind requested
  private long dirtyFlags;

  public ItemClickBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[0]);
    // Set to all ones first; invalidateAll below overwrites it with 2, so the first
    // executeBindings takes the full-rebind branch and attaches the listener.
    this.dirtyFlags = -1L;
    this.card.setTag(null);
    setRootTag(root);
    // Built once with source id 1; onClick2 ignores the id, as this is the only clickable view.
    this.clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 269 is handled. Any other id returns false to tell the caller the variable does not
    // belong here, and a value of another type makes the cast throw ClassCastException.
    if (269 == variableId) {
      setCallbacks((RegisterCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops bit 0, which executeBindings never reads.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setCallbacks(RegisterCallbacks viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0 alone never reaches the listener branch. Example: flags 0 become 1, so
      // hasPendingBindings turns true, and the next pass clears them to 0 without touching the
      // card.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  /**
   * The view model is read at click time, so a later setCallbacks takes effect without reattaching
   * the listener. A null model ignores the click.
   */
  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull;
        // Copied to a local so the null check and the call use the same reference even if
        // setCallbacks runs in between.
        RegisterCallbacks viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRegisterStarted();
      }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing under the lock means a setter that runs during the view work marks a
    // fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.card.setOnClickListener(this.clickListener);
    }
  }
}
