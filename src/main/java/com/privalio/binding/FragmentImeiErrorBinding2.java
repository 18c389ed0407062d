/*
 * Concrete binding that maps the inflated fragment_imei_error views into the base class's fields
 * and keeps errorLayout's visibility in step with mShowError. Each setter sets a dirty bit and
 * asks for a rebind. executeBindings, run later by ViewDataBinding, takes and clears those bits
 * under the lock. It touches errorLayout only when the showError bit 0x2 or the full-rebind bit
 * 0x4 is set. The included detailsSection binding is invalidated, checked and executed together
 * with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.base.BackHandler;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_imei_error for FragmentImeiErrorBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentImeiErrorBinding2 extends FragmentImeiErrorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The nine slots are: 0 the root frame, 1 errorLayout, 2 to 7 the id-mapped text views, and 8
    // the included binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include sits inside the view at slot 1 (errorLayout), and its binding is stored in slot
    // 8.
    sIncludes.setIncludes(1, new String[] {"layout_header_title_subtitle_bike_registration_error"},
        new int[] {8},
        new int[] {R.layout.layout_header_title_subtitle_bike_registration_error});
    // Maps view ids to the slots the constructor reads; for example, R.id.titleText goes to slot
    // 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.messageText, 3);
    sViewsWithIds.put(R.id.detailText1, 4);
    sViewsWithIds.put(R.id.detailText2, 5);
    sViewsWithIds.put(R.id.detailText3, 6);
    sViewsWithIds.put(R.id.footerText, 7);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentImeiErrorBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentImeiErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indexes here must match sViewsWithIds and sIncludes. A mismatch gives a
    // ClassCastException or binds the wrong view to a field.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (LinearLayoutCompat) bindings[1]
        , (TwoLineTextBinding2) bindings[8]
        );
    // Registers the included binding as a child of this one.
    setContainedBinding(this.detailsSection);
    this.rootFrame.setTag(null);
    this.errorLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x4, so the first pass covers every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x4 alone makes executeBindings redo everything, so the
      // older bits need not be kept.
      mDirtyFlags = 0x4L;
    }
    detailsSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Still reports pending work when only the included layout is dirty.
    return detailsSection.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id changes nothing and returns false.
    if (269 == variableId) {
      setViewModel((BackHandler) variable);
    }
    else if (281 == variableId) {
      // The cast unboxes the value, so a null here throws a NullPointerException.
      setShowError((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BackHandler ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies anyone observing this binding under id 269, then schedules a binding pass.
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setShowError(boolean ShowError) {
    this.mShowError = ShowError;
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
    // Copies and clears the flags under the same lock the setters use. A setter that runs during
    // this pass therefore marks bits for the next pass, and those bits are not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showError = this.mShowError;
    // Example: after setShowError(true) alone, the flags are 0x2, and 0x2 & 0x6 != 0, so
    // errorLayout becomes VISIBLE. After setViewModel alone, the flags are 0x1, and the visibility
    // is left as it was.
    if ((dirtyFlags & 0x6L) != 0) {
      this.errorLayout.setVisibility(showError ? View.VISIBLE : View.GONE);
    }
    // Runs the included binding's pending work within this same pass.
    executeBindingsOn(detailsSection);
  }
}
