/*
 * Binds the frame-only registration layout, which holds just two included children, a progress
 * toolbar and a content row. One variable, isSubmitting, sets bit 0x1 and requests a rebind;
 * executeBindings forwards it to the toolbar's loading state and then runs both children.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of fragment_register_frame_only for FragmentRegisterFrameOnlyBinding. Each
 * variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentRegisterFrameOnlyBinding2 extends FragmentRegisterFrameOnlyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Null because no view in this layout is looked up by id; only the includes are mapped.
   */
  private static final SparseIntArray sViewsWithIds = null;

  static {
    // Three slots: the root at 0 and the two includes at 1 and 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"layout_bike_registration_progress",
        "layout_header_title_subtitle"},
        new int[] {1, 2},
        new int[] {R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentRegisterFrameOnlyBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentRegisterFrameOnlyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (ProgressBarsBinding) bindings[1]
        , (InfoRowBinding) bindings[2]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.content);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, above the single variable bit 0x1.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (content.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (83 == variableId) {
      setSubmitting((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubmitting(boolean IsSubmitting) {
    this.isSubmitting = IsSubmitting;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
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
    boolean isSubmitting = this.isSubmitting;
    // Example: setSubmitting(true) sets 0x1; 0x1 & 0x3 is nonzero, so the toolbar shows loading; a
    // full rebind with 0x2 also pushes the current value.
    if ((dirtyFlags & 0x3L) != 0) {
      this.toolbar.setLoading(isSubmitting);
    }
    // Runs the children after setLoading, so the new loading value binds in this same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(content);
  }
}
