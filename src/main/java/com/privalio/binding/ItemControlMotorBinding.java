/*
 * Binds the motor toggle item, pushing the checked state to its switch and the title to its label.
 * Each setter stores its value, sets its own bit (0x1 settings item, 0x2 checked, 0x4 title) and
 * requests a rebind. invalidateAll sets 0x8, and executeBindings reads the values and updates only
 * the views whose own bit, or the full-rebind bit, is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.status.BikeConnectionState;

/**
 * Concrete binding of item_control_motor for ToggleItemBinding. Each variable has its own dirty
 * bit; the highest bit asks for a full rebind.
 */
public class ItemControlMotorBinding extends ToggleItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no view here has an id; all three are found by the binding tags mapping reads,
   * which is why those tags are cleared afterwards.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemControlMotorBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the container at 0 as the root, the label at 1 and the toggle at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemControlMotorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (SwitchCompat) bindings[2]
        , (FrameLayout) bindings[0]
        );
    // The tags are cleared once mapping has read them, and setRootTag then stores this binding on
    // the root view.
    this.label.setTag(null);
    this.toggle.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is one past the three variable bits, so a full rebind sets a bit that every branch in
      // executeBindings tests.
      mDirtyFlags = 0x8L;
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
    if (280 == variableId) {
      setSettingsItem((BikeConnectionState) variable);
    }
    else if (119 == variableId) {
      // The cast is to Boolean, so null is accepted here and handled at bind time by safeUnbox.
      setChecked((Boolean) variable);
    }
    else if (44 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettingsItem(BikeConnectionState SettingsItem) {
    this.mSettingsItem = SettingsItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setChecked(Boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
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
    // The values are read after the flags are taken, so a pass binds the latest stored values even
    // if several setters ran since the last pass.
    Boolean checked = this.mChecked;
    String title = this.mTitle;
    // 0xa is 0x8 | 0x2, so the switch updates on a full rebind or after setChecked; safeUnbox
    // turns a null Checked into false.
    if ((dirtyFlags & 0xaL) != 0) {
      this.toggle.setChecked(safeUnbox(checked));
    }
    // 0xc is 0x8 | 0x4, so the label updates on a full rebind or after setTitle; a change from
    // setChecked alone (flags 0x2) leaves the label untouched.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.label, title);
    }
  }
}
