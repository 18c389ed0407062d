/*
 * Binds the welcome tour layout to an EmptyStateView and forwards the start button's clicks to its
 * showEmptyState. The constructor maps three tagged views, builds one click callback with source
 * id 1 and calls invalidateAll. executeBindings attaches the callback to startButton when the
 * full-rebind bit 0x2 is set. onCallbackClick reads the current view at click time, so
 * setEmptyStateView only stores the view and sets bit 0x1.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.EmptyStateView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_welcome_tour for FragmentBikeWelcomeBinding. Each variable has its
 * own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentWelcomeTourBinding extends FragmentBikeWelcomeBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.messageText, 2);
    sViewsWithIds.put(R.id.startButton, 3);
  }

  private final View rootView;
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentWelcomeTourBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 and titleText, messageText and startButton at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentWelcomeTourBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[3]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first binding pass has a listener to attach.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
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
    // Any other id returns false, leaving mEmptyStateView unset.
    if (280 == variableId) {
      setEmptyStateView((EmptyStateView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmptyStateView(EmptyStateView EmptyStateView) {
    this.mEmptyStateView = EmptyStateView;
    synchronized(this) {
      // Bit 0x1 is not tested in executeBindings; the listener needs no re-attaching because
      // onCallbackClick reads mEmptyStateView when the click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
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
    // Only invalidateAll sets 0x2, so the listener is attached on the first pass and again after
    // any later full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      this.startButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The start button: the welcome screen goes on to the frame number screen.
    EmptyStateView emptyStateView = mEmptyStateView;
    // Null-checked so a click before setEmptyStateView does nothing.
    if (emptyStateView != null) {
      emptyStateView.showEmptyState();
    }
  }
}
