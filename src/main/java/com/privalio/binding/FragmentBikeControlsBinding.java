/*
 * Binds fragment_bike_controls from three included rows, a motor toggle, a large digital-lock row
 * and a small one, with no views reached by id. Four variables, handler, toggle state,
 * power-toggle visibility and motor status, each set their own bit, 0x1 to 0x8, and request a
 * rebind; invalidateAll sets 0x10 and invalidates all three rows. executeBindings pushes each
 * changed value into the rows and then runs each row's own bindings. hasPendingBindings stays true
 * while this binding or any row has work.
 */
package com.privalio.binding;

import com.privalio.k.listeners.IndexedClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.FeaturesUpdateListener;
import com.privalio.status.BikeConnectionState;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_bike_controls for PowerToggleBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentBikeControlsBinding extends PowerToggleBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = null;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // All three includes sit under the root, index 0, and fill slots 1 to 3 of the four-slot
    // array; sViewsWithIds is null because no other view is looked up by id.
    sIncludes.setIncludes(0, new String[] {"item_control_motor", "item_control_digital_lock_big",
        "item_control_digital_lock_small"},
        new int[] {1, 2, 3},
        new int[] {R.layout.item_control_motor, R.layout.item_control_digital_lock_big,
        R.layout.item_control_digital_lock_small});
  }

  private final View rootView;

  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentBikeControlsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentBikeControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (ToggleItemBinding) bindings[1]
        , (ItemControlDigitalLockBigBinding) bindings[2]
        , (ItemControlDigitalLockSmallBinding) bindings[3]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    // The motor row's container gets this listener on each full rebind, so taps on the motor row
    // reach onClick2.
    this.mCallback1 = new IndexedClickListener(this, 1);
    // The rows are registered as children before invalidateAll, which invalidates each of them.
    setContainedBinding(this.motorToggleItem);
    setContainedBinding(this.digitalLockItem);
    setContainedBinding(this.settingsItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    motorToggleItem.invalidateAll();
    digitalLockItem.invalidateAll();
    settingsItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (motorToggleItem.hasPendingBindings()) {
      return true;
    }
    if (digitalLockItem.hasPendingBindings()) {
      return true;
    }
    if (settingsItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 280 to 283 map in order to handler, toggle state, power toggle and motor status; a value
    // of the wrong type fails its cast, and a null for 281 fails on unboxing to boolean.
    if (280 == variableId) {
      setHandler((FeaturesUpdateListener) variable);
    }
    else if (281 == variableId) {
      setToggleChecked((boolean) variable);
    }
    else if (282 == variableId) {
      setPowerToggle((Boolean) variable);
    }
    else if (283 == variableId) {
      setMotorStatus((BikeConnectionState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(FeaturesUpdateListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setToggleChecked(boolean ToggleChecked) {
    this.mToggleChecked = ToggleChecked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setPowerToggle(Boolean PowerToggle) {
    this.mPowerToggle = PowerToggle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setMotorStatus(BikeConnectionState MotorStatus) {
    this.mMotorStatus = MotorStatus;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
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
    FeaturesUpdateListener handler = this.mHandler;
    boolean toggleChecked = this.mToggleChecked;
    Boolean powerToggle = this.mPowerToggle;
    BikeConnectionState motorStatus = this.mMotorStatus;
    // Each mask pairs one variable's bit with the full bit 0x10, so one setter touches only its
    // own rows. Example: setPowerToggle(null) leaves the flags at 0x4; only the 0x14 test passes,
    // and safeUnbox(null) is false, so the motor row is hidden.
    if ((dirtyFlags & 0x11L) != 0) {
      // Only the two lock rows get the handler; the motor row reaches it through the click
      // callback.
      this.digitalLockItem.setHandler(handler);
      this.settingsItem.setHandler(handler);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.motorToggleItem.container.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.motorToggleItem.setChecked(toggleChecked);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.motorToggleItem.getRoot().setVisibility(safeUnbox(powerToggle) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.motorToggleItem.setSettingsItem(motorStatus);
    }
    // The rows run after their variables were set above, so values pushed in this pass are drawn
    // in this pass.
    executeBindingsOn(motorToggleItem);
    executeBindingsOn(digitalLockItem);
    executeBindingsOn(settingsItem);
  }

  /**
   * A tap on the motor row goes to the handler, which flips the switch and sends it to the bike.
   */
  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    FeaturesUpdateListener handler = this.mHandler;
    // With no handler set, a tap on the motor row is ignored.
    if (handler != null) {
      handler.onToggleClicked();
    }
  }
}
