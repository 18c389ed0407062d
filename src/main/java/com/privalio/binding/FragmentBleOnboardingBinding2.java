/*
 * Binds the fragment_ble_onboarding layout, which has no variables. It only maps the root and the
 * view with id fragmentContainer into the base class fields. The dirty mask has one meaningful
 * bit: the constructor sets it through invalidateAll, and executeBindings clears it without
 * applying anything.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of fragment_ble_onboarding for FragmentBleOnboardingBinding. Each variable has
 * its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentBleOnboardingBinding2 extends FragmentBleOnboardingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the view id to slot 1 of the array that mapBindings fills. Slot 0 is the root, which is
    // why the constructor asks for an array of size 2.
    sViewsWithIds.put(R.id.fragmentContainer, 1);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentBleOnboardingBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentBleOnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    this.rootView = (View) bindings[0];
    // Clears the layout tag that the inflated root carried; setRootTag then records this binding
    // on the root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The mask is assigned rather than OR-ed because 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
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
    // The layout declares no variables, so every id is rejected.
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
      // The mask is read and cleared under the lock so that a bit set by another thread is not
      // lost. There is nothing else to apply.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
