/*
 * Binds the snap-picture screen: two included layouts, a confirm button, and a cancel button whose
 * enabled state follows the enabled variable. The state variable is never drawn; it receives the
 * button taps, which reach onCallbackClick through mCallback1 on confirmButton and mCallback2 on
 * cancelButton. Setters raise bit 0x1 for state and 0x2 for enabled. Bit 0x4 is a full rebind,
 * which also attaches both listeners. Invalidation, pending checks and binding passes reach header
 * and buttons after this binding's own work.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.view.BikeDetailView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_snap_picture for SnapPictureBinding. Each variable has its own dirty
 * bit; the highest bit asks for a full rebind.
 */
public class FragmentSnapPictureBinding extends SnapPictureBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Root slot 0 includes the two layouts into slots 2 and 3. cancelButton has only an id and
    // lands in slot 4, while confirmButton is bound and takes slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_bike_registration_progress",
        "layout_header_title_subtitle"},
        new int[] {2, 3},
        new int[] {R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancelButton, 4);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentSnapPictureBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  private FragmentSnapPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 are included bindings and slots 4 and 1 are the two buttons, passed in the
    // order the base constructor declares them.
    super(bindingComponent, root, 2
        , (ProgressBarsBinding) bindings[2]
        , (AppCompatButton) bindings[4]
        , (AppCompatButton) bindings[1]
        , (InfoRowBinding) bindings[3]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.confirmButton.setTag(null);
    setContainedBinding(this.header);
    setContainedBinding(this.buttons);
    setRootTag(root);
    // Source ids 1 and 2 let one onCallbackClick tell the buttons apart. Both listeners exist
    // before invalidateAll, so the first pass can attach them.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment keeps only 0x4, which every mask in executeBindings contains, so the next pass
      // updates all views.
      mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    buttons.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    if (buttons.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false. enabled is unboxed, so a null value throws
    // NullPointerException.
    if (269 == variableId) {
      setState((BikeDetailView) variable);
    }
    else if (159 == variableId) {
      setEnabled((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(BikeDetailView State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(159);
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
    boolean enabled = this.mEnabled;
    // 0x6 is the enabled bit 0x2 plus the full bit 0x4. A change of state alone (0x1) leaves the
    // button untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      // Skipping the picture is offered while registering; the picture itself always is.
      this.cancelButton.setEnabled(enabled);
    }
    // The listeners are fixed, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.confirmButton.setOnClickListener(mCallback1);
      this.cancelButton.setOnClickListener(mCallback2);
    }
    // The included layouts are bound after this binding's own views on every pass.
    executeBindingsOn(header);
    executeBindingsOn(buttons);
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // 1: confirm takes the bike's picture; 2: cancel keeps the bike type's picture.
    BikeDetailView state = this.mState;
    // Taps that come before any state is set are dropped.
    if (state == null) {
      return;
    }
    // Source id 1 belongs to the listener on confirmButton, so a confirm tap calls showLoading.
    // Any other id, here 2 from cancelButton, calls hideLoading.
    if (sourceId == 1) {
      state.showLoading();
    } else {
      state.hideLoading();
    }
  }
}
