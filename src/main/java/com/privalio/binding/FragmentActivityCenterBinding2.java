/*
 * Binds fragment_activity_center: it wraps the included empty layout as toolbarLayout, exposes the
 * lists, texts and scroll view as fields, and drives only the progress bar, from the loading
 * variable. setViewModel and setLoading store their value, set bits 0x1 and 0x2 and request a
 * rebind; invalidateAll sets 0x4 and also invalidates the included binding. executeBindings
 * applies the bar's visibility and then runs the included binding. hasPendingBindings stays true
 * while either this binding or the included one has work.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.activitycenter.listener.ActivityListCallback;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_activity_center for FragmentActivityCenterBinding. Each variable has
 * its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentActivityCenterBinding2 extends FragmentActivityCenterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include sits under the root (index 0), and its binding lands in slot 2 of the 9-slot
    // array; slots 3 to 8 hold the views found by id and slot 1 holds the progress bar.
    sIncludes.setIncludes(0, new String[] {"layout_item_activity_center_empty"},
        new int[] {2},
        new int[] {R.layout.layout_item_activity_center_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.emptyText, 5);
    sViewsWithIds.put(R.id.listRecycler, 6);
    sViewsWithIds.put(R.id.footerText, 7);
    sViewsWithIds.put(R.id.scrollView, 8);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentActivityCenterBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentActivityCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (CardLayoutBinding) bindings[2]
        , (RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (ContentLoadingProgressBar) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    // These tags were only needed by mapBindings to find the views, so they are cleared once the
    // array is filled.
    this.progressBar.setTag(null);
    // Registers the include as a child of this binding before invalidateAll, which calls into
    // toolbarLayout.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (269 == variableId) {
      setViewModel((ActivityListCallback) variable);
    }
    else if (281 == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ActivityListCallback ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setLoading(Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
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
    Boolean loading = this.mLoading;
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null loading into false, so the bar stays GONE until setLoading(true).
      // The mask 0x6 passes for the loading bit or a full rebind, never for the view-model bit
      // alone.
      this.progressBar.setVisibility(safeUnbox(loading) ? View.VISIBLE : View.GONE);
    }
    // The included binding runs after this binding's own updates, in the same pass.
    executeBindingsOn(toolbarLayout);
  }
}
