/*
 * Shows one label in an error layout. setLabel, or setVariable with id 251, stores the label in
 * the inherited label field, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * copies the label to both the container's content description and the text view. The id table
 * puts container and contentLayout in slots 1 and 2 for the superclass. invalidateAll uses bit
 * 0x2, so a full refresh applies the label again even if it never changed.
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

import com.stella.stella.R;

/**
 * Concrete binding of layout_error for ContainerLabelBinding.
 */
public class LayoutErrorBinding extends ContainerLabelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
  }

  @NonNull
  private final View mboundView0;

  /**
   * The tagged text view inside contentLayout that shows the label.
   */
  @NonNull
  private final AppCompatTextView mboundView3;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutErrorBinding(DataBindingComponent bindingComponent, View root) {
    // There are four slots: the root at 0, the two id-mapped views at 1 and 2, and at 3 the text
    // view, which has no entry in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (LinearLayoutCompat) bindings[2]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
    // Any other id returns false, and a value that is not a String throws ClassCastException.
    if (251 == variableId) {
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(251);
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
      // The flags are read and cleared under the lock. A setLabel that arrives during the pass
      // therefore sets its bit again and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String label = this.label;
    // 0x3 is the label bit 0x1 plus the full-refresh bit 0x2. A null label is passed to both views
    // unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      this.container.setContentDescription(label);
      TextViewBindingAdapter.setText(this.mboundView3, label);
    }
  }
}
