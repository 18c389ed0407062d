/*
 * Concrete binding for fragment_notification_settings. It maps a ConstraintLayout root, an
 * included loading-bar binding, a RecyclerView and a footer text into its base, and feeds the
 * loading flag to that loading bar. Each setter stores the fragment view or the loading flag, sets
 * bit 0x1 or 0x2, notifies observers and requests a rebind. The pass pushes loading into the
 * included binding when bit 0x2 or the full-rebind bit 0x4 is set, and then runs that binding's
 * own pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.component.notificationsettings.view.NotificationSettingsListView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_notification_settings for FragmentNotificationSettingsBinding. Each
 * variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentNotificationSettingsBinding2 extends FragmentNotificationSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The content sits in the level's single child (binding 4), which holds the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The included binding is stored in slot 1.
    sIncludes.setIncludes(4, new String[] {"layout_loading_progessbar"},
        new int[] {1},
        new int[] {R.layout.layout_loading_progessbar});
    // The id-mapped views are the RecyclerView in slot 2 and the footer text in slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.footerText, 3);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentNotificationSettingsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentNotificationSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, becomes contentLayout. One observable slot is reserved, but onFieldChange
    // ignores every change.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (LoadingBarBinding) bindings[1]
        , (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.contentLayout.setTag(null);
    ((View) bindings[4]).setTag(null);
    // toolbar is the LoadingBarBinding taken from slot 1.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 covers both variables, so assigning it replaces any partial bits.
      mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The loading bar's pending work also counts as pending for this binding.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (269 == variableId) {
      setFragment((NotificationSettingsListView) variable);
    }
    else if (155 == variableId) {
      // The cast unboxes the value, so a null here throws a NullPointerException.
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(NotificationSettingsListView Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    boolean loading = this.mLoading;
    // Example: setLoading(true) alone gives 0x2, and 0x2 & 0x6 != 0, so the loading bar receives
    // true. setFragment alone gives 0x1, which leaves the bar as it was.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbar.setLoading(loading);
    }
    // Runs the loading bar's pending bindings, including the value just set, within this same
    // pass.
    executeBindingsOn(toolbar);
  }
}
