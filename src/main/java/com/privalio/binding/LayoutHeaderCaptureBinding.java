/*
 * Sets the title of a capture header. setTitle, or setVariable with id 44, stores the title, marks
 * bit 0x1 and requests a rebind, and executeBindings writes it to titleText. setViewModel stores
 * an UploadView under bit 0x2, but executeBindings reads only the title, so no view changes when
 * the view model does. Bit 0x4 is the full refresh that invalidateAll sets and the constructor
 * triggers, so the title is applied on the first pass even if it was never set.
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

import com.privalio.bike.view.UploadView;
import com.stella.stella.R;

/**
 * Concrete binding of layout_header_capture for FrameHeaderBinding.
 */
public class LayoutHeaderCaptureBinding extends FrameHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.titleText, 3);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutHeaderCaptureBinding(DataBindingComponent bindingComponent, View root) {
    // There are four slots: the root at 0, then frame, container and titleText at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutHeaderCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (LinearLayoutCompat) bindings[2]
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
    // Unknown ids return false, and a value of the wrong type throws ClassCastException.
    if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (269 == variableId) {
      setViewModel((UploadView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable UploadView viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(269);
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
      // The flags are cleared under the lock before mTitle is read. A setTitle during this pass
      // therefore marks bit 0x1 again and triggers another pass.
      mDirtyFlags = 0;
    }
    String title = mTitle;
    // 0x5 is the title bit 0x1 plus the full-refresh bit 0x4. A view-model change alone leaves
    // this untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
}
