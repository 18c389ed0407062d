/*
 * Binds the digital lock screen. The lock state text, whether the lock button is enabled and
 * whether the progress bar shows come from three variables, and a tap on the button calls into the
 * view model. Setters store a value, set one bit in mDirtyFlags and schedule a pass.
 * executeBindings snapshots and clears the bits and touches only the views whose mask overlaps
 * them, with 0x20 as the full-rebind bit shared by every mask. Three included bindings are
 * invalidated, checked and flushed together with this one.
 */
package com.privalio.binding;

import com.privalio.k.listeners.IndexedClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.contract.BikeLoadListener;
import com.privalio.ctkit.sdk.data.Bike;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_digital_lock for DigitalLockBinding. Each variable has its own dirty
 * bit; the highest bit asks for a full rebind.
 */
public class FragmentDigitalLockBinding extends DigitalLockBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views found by id only: the lock button goes to slot 6 and the details layout to slot 7.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 the root, 1 the status text, 2 the progress bar, 3 to 5 the includes inside
    // the container at slot 8, and 6 and 7 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(8, new String[] {"layout_bullet_points_card", "layout_lock_image_holder",
        "layout_floater_card"},
        new int[] {3, 4, 5},
        new int[] {R.layout.layout_bullet_points_card, R.layout.layout_lock_image_holder,
        R.layout.layout_floater_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lockButton, 6);
    sViewsWithIds.put(R.id.detailsLayout, 7);
  }

  private final View rootView;

  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentDigitalLockBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentDigitalLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot used in each cast must stay in step with sIncludes and sViewsWithIds; reordering
    // either one without this list gives a ClassCastException at construction.
    super(bindingComponent, root, 3
        , (HeaderBarBinding) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (TextCardBinding) bindings[4]
        , (AppCompatButton) bindings[6]
        , (ActionBarBinding) bindings[5]
        , (ConstraintLayout) bindings[7]
        , (ContentLoadingProgressBar) bindings[2]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    ((View) bindings[8]).setTag(null);
    // Source id 1 comes back to onClick2, which does not check it.
    this.mCallback1 = new IndexedClickListener(this, 1);
    this.statusText.setTag(null);
    this.progressBar.setTag(null);
    setContainedBinding(this.headerBar);
    setContainedBinding(this.textCard);
    setContainedBinding(this.actionCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask below, so this one bit rewrites all views and reattaches the
      // button listener.
      mDirtyFlags = 0x20L;
    }
    headerBar.invalidateAll();
    textCard.invalidateAll();
    actionCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The includes are checked in order, stopping at the first one with work pending.
    if (headerBar.hasPendingBindings()) {
      return true;
    }
    if (textCard.hasPendingBindings()) {
      return true;
    }
    if (actionCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id not listed returns false, and a null for the locked or busy id throws on unboxing.
    if (269 == variableId) {
      setViewModel((BikeLoadListener) variable);
    }
    else if (26 == variableId) {
      setBike((Bike) variable);
    }
    else if (282 == variableId) {
      setLockState((String) variable);
    }
    else if (283 == variableId) {
      setLocked((boolean) variable);
    }
    else if (226 == variableId) {
      setBusy((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BikeLoadListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setBike(Bike Bike) {
    this.mBike = Bike;
    synchronized(this) {
      // Every setter keeps the same order: store, set its bit under the lock, notify observers of
      // its id, then schedule a pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setLockState(String LockState) {
    this.mLockState = LockState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setLocked(boolean Locked) {
    this.mLocked = Locked;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setBusy(boolean Busy) {
    this.mBusy = Busy;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(226);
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
      // The snapshot and the reset share one lock, so a bit set during the pass survives for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String lockState = this.mLockState;
    boolean locked = this.mLocked;
    boolean busy = this.mBusy;
    // Example: setLockState then setBusy before a pass leaves 0x14. Both 0x14 & 0x24 and 0x14 &
    // 0x30 are nonzero, so the text and the progress bar update; 0x14 & 0x28 is zero, so the
    // button keeps its state.
    if ((dirtyFlags & 0x24L) != 0) {
      // A null lockState clears the text.
      TextViewBindingAdapter.setText(this.statusText, lockState);
    }
    // While a lock change waits for its answer the button is not offered again.
    if ((dirtyFlags & 0x28L) != 0) {
      // Enabled is the inverse of locked: a locked state disables the button.
      this.lockButton.setEnabled(!locked);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The listener is attached only on a full rebind; it keeps no state of its own.
      this.lockButton.setOnClickListener(mCallback1);
    }
    // The includes are flushed after this binding's own views, within the same pass.
    executeBindingsOn(headerBar);
    executeBindingsOn(textCard);
    executeBindingsOn(actionCard);
  }

  /**
   * The lock button asks the view model for the warning card; the view model is read at click
   * time.
   */
  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    // The local copy keeps the null check and the call on one object; with no view model set, the
    // tap does nothing.
    BikeLoadListener viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.showWarningDialog();
    }
  }
}
