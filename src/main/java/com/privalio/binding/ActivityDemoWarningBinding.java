/*
 * Wires a RelativeLayout whose only bound child is the included layout_api_error, held as an
 * ActionCardBinding2. No variables are taken and no fields are watched, so a rebind only forwards
 * to the included binding. invalidateAll marks this binding dirty, invalidates the include and
 * schedules a pass. executeBindings clears the flag and runs the include's pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of activity_demo_warning for RelativeIncludeBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class ActivityDemoWarningBinding extends RelativeIncludeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = null;

  static {
    // There are two view slots: index 0 is the root, which includes layout_api_error at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"layout_api_error"},
        new int[] {1},
        new int[] {R.layout.layout_api_error});
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ActivityDemoWarningBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityDemoWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ActionCardBinding2) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.container.setTag(null);
    // Makes this binding the include's container, so rebind requests raised by the include go
    // through this binding.
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the lowest bit is used. The flags go from -1 at construction to 1 here, and
      // executeBindings brings them to 0.
      mDirtyFlags = 0x1L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, so a caller's setVariable always gets false.
    return false;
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
      // The flags are read and cleared under the lock, so an invalidation that arrives during the
      // pass sets them again for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarInclude);
  }
}
