/*
 * Binds fragment_bluetooth_troubleshooting, whose single variable, a BikeCloseView, decides what
 * the retry button does. The two included layouts, headerSection and footerSection, are child
 * bindings that are invalidated, checked for pending work and executed with this one.
 * setBluetoothStatus marks bit 0x1, and invalidateAll sets 0x2 for a full rebind.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.BikeCloseView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_bluetooth_troubleshooting for
 * FragmentBluetoothTroubleshootingBinding. Each variable has its own dirty bit; the highest bit
 * asks for a full rebind.
 */
public class FragmentBluetoothTroubleshootingBinding2 extends FragmentBluetoothTroubleshootingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are seven slots: the root at 0, the included layouts at 1 and 2, and views looked up
    // by id at 3 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"layout_bullet_points_card",
        "layout_bluetooth_onboarding_buttons"},
        new int[] {1, 2},
        new int[] {R.layout.layout_bullet_points_card, R.layout.layout_bluetooth_onboarding_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusText, 3);
    sViewsWithIds.put(R.id.contentScroll, 4);
    sViewsWithIds.put(R.id.retryButton, 5);
    sViewsWithIds.put(R.id.titleText, 6);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentBluetoothTroubleshootingBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBluetoothTroubleshootingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The child bindings arrive as the objects that mapBindings created for slots 1 and 2.
    super(bindingComponent, root, 2
        , (HeaderBarBinding) bindings[1]
        , (DualButtonBinding) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (ScrollView) bindings[4]
        , (AppCompatButton) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setContainedBinding(this.headerSection);
    setContainedBinding(this.footerSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 serves as the full-rebind bit because only one variable bit, 0x1, sits below it.
      mDirtyFlags = 0x2L;
    }
    headerSection.invalidateAll();
    footerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerSection.hasPendingBindings()) {
      return true;
    }
    // Either child having pending work makes the whole binding report pending.
    if (footerSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Here id 280 routes to setBluetoothStatus. In FragmentBluetoothPermissionBinding the same id
    // means button text, so each id must be read per binding.
    if (280 == variableId) {
      setBluetoothStatus((BikeCloseView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBluetoothStatus(BikeCloseView BluetoothStatus) {
    this.bluetoothStatus = BluetoothStatus;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // A final local lets the lambda hold this pass's status even if a later set replaces the
    // field.
    final BikeCloseView status = this.bluetoothStatus;
    // 0x3 is 0x1 | 0x2, so a new status or a full rebind replaces the listener. With a null status
    // the button has no click action; otherwise a click calls onClose.
    if ((dirtyFlags & 0x3L) != 0) {
      // Back (Cancel from the dashboard) closes the troubleshooting.
      this.retryButton.setOnClickListener(status == null ? null : v -> status.onClose());
    }
    // The children run on every pass but apply nothing unless their own masks are dirty.
    executeBindingsOn(headerSection);
    executeBindingsOn(footerSection);
  }
}
