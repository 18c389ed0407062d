/*
 * Binds the theft-case onboarding start layout by looking up nine views with ids by slot, handing
 * them to the parent binding, and keeping the root in rootView. No variables or click handlers are
 * bound. The only state is the dirty flag, which invalidateAll sets to 0x1 and executeBindings
 * clears without touching any view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of fragment_theft_case_on_boarding_start for TheftCaseOnBoardingStartBinding.
 * Each variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentTheftCaseOnBoardingStartBinding extends TheftCaseOnBoardingStartBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor; for example, startButton at 3
    // is cast to AppCompatButton and itemsRecycler at 8 to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backgroundImage, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.startButton, 3);
    sViewsWithIds.put(R.id.subtitleText, 4);
    sViewsWithIds.put(R.id.descriptionText, 5);
    sViewsWithIds.put(R.id.illustrationImage, 6);
    sViewsWithIds.put(R.id.contentLayout, 7);
    sViewsWithIds.put(R.id.itemsRecycler, 8);
    sViewsWithIds.put(R.id.footerText, 9);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentTheftCaseOnBoardingStartBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots are used: the root at 0 plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentTheftCaseOnBoardingStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    // Slot 0, the root, is not among the views passed to the parent constructor, so it is kept in
    // this class.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Every variable id is rejected because no variable is bound.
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
      // The flags are read and cleared under the lock, but no bit is tested afterwards, so a pass
      // only resets what hasPendingBindings reports.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
