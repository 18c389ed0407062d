/*
 * Implements the on-boarding item binding by mapping six views of the inflated layout. It wires a
 * dismiss text and an action button each to its own IndexedClickListener, and routes both taps
 * through onClick2 to an EmptyStateView view model. The listeners are attached on the binding pass
 * after invalidateAll and look up the view model only when tapped. Because of that, setViewModel
 * needs no view update.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.EmptyStateView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class OnBoardingItemBindingImpl extends OnBoardingItemBinding implements IndexedClickListener.ClickCallback {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Views with no binding expression are found by id: titleTextView goes into slot 3,
    // descriptionTextView into 4 and image into 5. Slots 0 to 2 hold the root and the two
    // clickable views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.descriptionTextView, 4);
    sViewsWithIds.put(R.id.image, 5);
  }

  /**
   * The ConstraintLayout root from slot 0, kept privately. Only its tag is cleared.
   */
  private final ConstraintLayout mboundView0;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private long mDirtyFlags;

  public OnBoardingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OnBoardingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the slots in the parent's parameter order rather than slot order (4, 5, 2, 1, 3).
    // Swapping two of them would hand a view to the wrong field or fail the cast.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatButton) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
    this.mDirtyFlags = -1L;
    ConstraintLayout _boundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0 = _boundView0;
    _boundView0.setTag(null);
    this.actionButton.setTag(null);
    this.dismissTextView.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 let onClick2 tell the taps apart. executeBindings attaches 1 to dismissTextView
    // and 2 to actionButton.
    this.mCallback2 = new IndexedClickListener(this, 2);
    this.mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so only bit 2 remains and a pending bit 1 is dropped. No branch
      // reads bit 1.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(EmptyStateView viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // No branch of executeBindings reads bit 1. The new view model takes effect on the next
        // tap without any view change.
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    // Case 1 hides the empty state and case 2 shows it. Any other id does nothing, and a null view
    // model turns either tap into a no-op.
    switch(sourceId) {
      case 1: {
        final EmptyStateView viewModel = this.viewModel;boolean viewModelNonNull = false;
        viewModelNonNull = (viewModel) != (null);
        if (viewModelNonNull) {

          viewModel.hideEmptyState();
        }
        break;
      }
      case 2: {
        final EmptyStateView viewModel = this.viewModel;boolean viewModelNonNull = false;
        viewModelNonNull = (viewModel) != (null);
        if (viewModelNonNull) {

          viewModel.showEmptyState();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 269 is the only variable this layout accepts. Any other id returns false, and a value of
    // the wrong type fails the cast.
    if (269 == variableId) {
      setViewModel((EmptyStateView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step, so a later invalidateAll sets bit 2 again and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are set only on a full invalidation. That means once after construction and after
    // each later invalidateAll, never on a view model change alone.
    if ((dirtyFlags & 0x2L) != 0) {
        this.actionButton.setOnClickListener(mCallback2);
        this.dismissTextView.setOnClickListener(mCallback1);
    }
  }
}
