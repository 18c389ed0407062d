/*
 * Binds fragment_bluetooth_search_success. Title and subtitle go into titleText and subtitleText,
 * and a BikeDetailView sets what the cancel button does. On a full rebind, the included DualButton
 * toolbar gets its two labels from string resources. The toolbar is invalidated, checked and
 * executed along with this binding. The setters mark bits 0x1 to 0x4, and 0x8 marks a full rebind.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.register.view.BikeDetailView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_bluetooth_search_success for BluetoothSearchSuccessBinding. Each
 * variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentBluetoothSearchSuccessBinding extends BluetoothSearchSuccessBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 13 slots: the root at 0, two texts at 1 and 2, the included toolbar at 3, and nine
    // views looked up by id at 4 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"layout_bluetooth_onboarding_buttons"},
        new int[] {3},
        new int[] {R.layout.layout_bluetooth_onboarding_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 4);
    sViewsWithIds.put(R.id.headerText, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.primaryText, 7);
    sViewsWithIds.put(R.id.secondaryText, 8);
    sViewsWithIds.put(R.id.cancelButton, 9);
    sViewsWithIds.put(R.id.spacer, 10);
    sViewsWithIds.put(R.id.statusText, 11);
    sViewsWithIds.put(R.id.helperText, 12);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentBluetoothSearchSuccessBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentBluetoothSearchSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not the slot numbers, which is
    // why the toolbar from slot 3 comes sixth.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (CardView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (View) bindings[6]
        , (DualButtonBinding) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatButton) bindings[9]
        , (View) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    // Only titleText and subtitleText have their tags cleared, because only they receive bound
    // text.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // A full rebind also invalidates the toolbar, so its resource labels and state are reapplied.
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 269 is the same id that FragmentBluetoothPermissionBinding uses for its listener. Each
    // binding reads it by its own type, so passing the wrong object type fails at the cast.
    if (269 == variableId) {
      setViewModel((BikeDetailView) variable);
    }
    else if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BikeDetailView ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(45);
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
    String title = this.mTitle;
    String subtitle = this.mSubtitle;
    // The model is captured in a final local so the lambda keeps this pass's model even if
    // setViewModel replaces it later.
    final BikeDetailView viewModel = this.mViewModel;
    // 0x9 rebuilds the click action when the model changes or on a full rebind. A null model
    // leaves the cancel button with no listener; when the model is set, clicking calls onSave.
    if ((dirtyFlags & 0x9L) != 0) {
      // Back (Cancel from the dashboard) leaves the found bike unsaved, as the search's cancel does.
      this.cancelButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onSave());
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    // 0xc is 0x4 | 0x8, so a subtitle change or a full rebind rewrites subtitleText.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    // The labels come from resources and never change, so they are set only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      // The first button reports the wrong bike, the second keeps the bike that was found.
      this.toolbar.setFirstLabel(getRoot().getResources().getString(R.string.onb_btn_not_my_bike));
      // The labels are set on the child binding before executeBindingsOn(toolbar) below, so the
      // child applies them in this same pass.
      this.toolbar.setSecondLabel(getRoot().getResources().getString(R.string.onb_btn_my_bike));
    }
    executeBindingsOn(toolbar);
  }
}
