/*
 * Binds the troubleshooting screen layout, mapping its ten views by id and handing them to the
 * base class. setState stores a TroubleshootingScreen, sets bit 0x1, notifies property 269 and
 * requests a rebind; invalidateAll sets the full-rebind bit 0x2 instead. executeBindings only
 * takes and clears those bits. A pass therefore touches no view, and its only effect is that
 * hasPendingBindings turns false.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.troubleshooting.view.TroubleshootingScreen;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_troubleshooting for TroubleshootingBinding. Each variable has its
 * own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentTroubleshootingBinding extends TroubleshootingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the mapBindings array is the root, so the ten ids fill slots 1 to 10 and the array
    // is sized 11.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.contentLayout, 4);
    sViewsWithIds.put(R.id.infoFrame, 5);
    sViewsWithIds.put(R.id.errorLayout, 6);
    sViewsWithIds.put(R.id.footerLayout, 7);
    sViewsWithIds.put(R.id.retryButton, 8);
    sViewsWithIds.put(R.id.statusLayout, 9);
    sViewsWithIds.put(R.id.titleText, 10);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentTroubleshootingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentTroubleshootingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (AppCompatButton) bindings[2]
        , (NestedScrollView) bindings[3]
        , (LinearLayoutCompat) bindings[4]
        , (FrameLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (FrameLayout) bindings[7]
        , (AppCompatButton) bindings[8]
        , (FrameLayout) bindings[9]
        , (AppCompatTextView) bindings[10]
        );
    this.rootView = (View) bindings[0];
    // Clears the root's binding tag, then ties this binding to the root view through setRootTag
    // before the first rebind is scheduled.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not OR-ed: pending bits are replaced by the full-rebind bit, and any nonzero
      // value counts as pending.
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
    // Only id 269 belongs here; any other id returns false and leaves the state untouched.
    if (269 == variableId) {
      setState((TroubleshootingScreen) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(TroubleshootingScreen State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
      // Reading and clearing under one lock lets a concurrent setState set a new bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
