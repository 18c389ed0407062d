/*
 * Binds the bike registration step indicator: six progress bars and their container are located by
 * id and handed to ProgressBarsBinding. The only variable, loading, is stored by setLoading, which
 * sets bit 0x1 and asks for a rebind; invalidateAll sets the full-rebind bit 0x2. executeBindings
 * applies the flag to the container's alpha, so all bars change together.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CntProgressBar;
import com.stella.stella.R;

/**
 * Concrete binding of layout_bike_registration_progress for ProgressBarsBinding.
 */
public class LayoutBikeRegistrationProgressBinding extends ProgressBarsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the id map, not the step order: progressContainer is slot 5, between the fourth
    // and fifth bars. The third, fifth and sixth bars are cast to plain ProgressBar, while the
    // others are CntProgressBar.
    sViewsWithIds.put(R.id.firstProgress, 1);
    sViewsWithIds.put(R.id.secondProgress, 2);
    sViewsWithIds.put(R.id.thirdProgress, 3);
    sViewsWithIds.put(R.id.fourthProgress, 4);
    sViewsWithIds.put(R.id.progressContainer, 5);
    sViewsWithIds.put(R.id.fifthProgress, 6);
    sViewsWithIds.put(R.id.sixthProgress, 7);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutBikeRegistrationProgressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutBikeRegistrationProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CntProgressBar) bindings[1]
        , (CntProgressBar) bindings[2]
        , (ProgressBar) bindings[3]
        , (CntProgressBar) bindings[4]
        , (LinearLayoutCompat) bindings[5]
        , (ProgressBar) bindings[6]
        , (ProgressBar) bindings[7]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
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
    if (155 == variableId) {
      // Casting to boolean unboxes, so variable id 155 needs a non-null Boolean.
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean loading) {
    this.mLoading = loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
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
      // The flags are cleared under the lock before mLoading is read. A setLoading that lands
      // after this point marks the flags again and leads to another pass.
      mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    // Example: setLoading(true) yields 0x1, which meets the 0x3 mask, so the container's alpha
    // becomes 0.4. setLoading(false) restores 1.0.
    if ((dirtyFlags & 0x3L) != 0) {
      // The step bars dim while a step is being submitted.
      this.progressContainer.setAlpha(loading ? 0.4F : 1.0F);
    }
  }
}
