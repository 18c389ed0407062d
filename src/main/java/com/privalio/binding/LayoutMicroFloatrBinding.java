/*
 * Shows two optional strings in a floating card. setSubtitle and setButtonLabel, or setVariable by
 * id, store a value, set that value's dirty bit and request a rebind; executeBindings later copies
 * the dirty values into titleView and actionButton. Bit 0x1 marks the subtitle, 0x2 the button
 * label and 0x4 forces both, so each view is written only when its own value or a full invalidate
 * is pending.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stella.stella.R;

/**
 * Concrete binding of layout_micro_floatr.
 */
public class LayoutMicroFloatrBinding extends MicroFloaterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 3 must match the casts in the private constructor, because mapBindings puts
    // each listed view at the index given here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionButton, 1);
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.titleView, 3);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutMicroFloatrBinding(DataBindingComponent bindingComponent, View root) {
    // 4 is one slot for the root plus the three ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutMicroFloatrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        , (CardView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, but both masks in executeBindings include it, so a fresh
      // binding writes both views.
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
    // An id with no branch returns false and changes nothing; a value that is not a String makes
    // the cast throw.
    if (45 == variableId) {
      setSubtitle((String) variable);
    }
    else if (280 == variableId) {
      setButtonLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitle(@Nullable String secondaryText) {
    this.secondaryText = secondaryText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setButtonLabel(@Nullable String primaryText) {
    this.primaryText = primaryText;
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
      // Flags are copied and cleared under the lock, so a setter called during this pass sets a
      // bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String secondaryText = this.secondaryText;
    String primaryText = this.primaryText;
    // 0x5 is subtitle (0x1) or full rebind (0x4); after only setButtonLabel the flags are 0x2, 0x2
    // & 0x5 is 0, and titleView is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, secondaryText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, primaryText);
      // A null label gives GONE, so the button takes no layout space; any non-null label shows it.
      this.actionButton.setVisibility(primaryText == null ? View.GONE : View.VISIBLE);
    }
  }
}
