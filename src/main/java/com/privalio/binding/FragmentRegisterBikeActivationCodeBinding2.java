/*
 * Binds the activation-code registration screen: three setters store busy, valid and bike, each
 * set a dirty bit and request a rebind. executeBindings reads and clears the bits, then toggles
 * the toolbar loader, error views, retry button and submit button. The two click listeners are
 * created once and attached only on a full rebind; clicks come back through onCallbackClick, which
 * reads the current bike at click time. Four included child bindings are invalidated, polled and
 * executed along with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.UserDetailView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_register_bike_activation_code for
 * FragmentRegisterBikeActivationCodeBinding. Each variable has its own dirty bit; the highest bit
 * asks for a full rebind.
 */
public class FragmentRegisterBikeActivationCodeBinding2 extends FragmentRegisterBikeActivationCodeBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  /**
   * Sixteen slots: 0 is the root, 1 the submit button found by tag, 2 to 5 the four includes, 6 to
   * 15 the views looked up by id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"layout_bike_registration_progress", "layout_text_label",
        "layout_header_title_subtitle", "layout_header_title_subtitle_bike_registration_error"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.layout_bike_registration_progress, R.layout.layout_text_label,
        R.layout.layout_header_title_subtitle,
        R.layout.layout_header_title_subtitle_bike_registration_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.codeInput, 6);
    sViewsWithIds.put(R.id.codeText, 7);
    sViewsWithIds.put(R.id.inputContainer, 8);
    sViewsWithIds.put(R.id.cancelButton, 9);
    sViewsWithIds.put(R.id.formLayout, 10);
    sViewsWithIds.put(R.id.scrollView, 11);
    sViewsWithIds.put(R.id.scanButton, 12);
    sViewsWithIds.put(R.id.infoLayout, 13);
    sViewsWithIds.put(R.id.contentLayout, 14);
    sViewsWithIds.put(R.id.retryButton, 15);
  }

  private final View rootView;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentRegisterBikeActivationCodeBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentRegisterBikeActivationCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matters here: the casts must match the base constructor's parameter list, and includes
    // at 2 to 5 are mixed in among the plain views.
    super(bindingComponent, root, 4
        , (AppCompatEditText) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (FrameLayout) bindings[8]
        , (ProgressBarsBinding) bindings[2]
        , (AppCompatButton) bindings[1]
        , (AppCompatButton) bindings[9]
        , (FrameBinding) bindings[3]
        , (LinearLayoutCompat) bindings[10]
        , (ScrollView) bindings[11]
        , (AppCompatButton) bindings[12]
        , (InfoRowBinding) bindings[4]
        , (LinearLayoutCompat) bindings[13]
        , (TwoLineTextBinding2) bindings[5]
        , (LinearLayoutCompat) bindings[14]
        , (AppCompatButton) bindings[15]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    // The submit button's tag is cleared because it is the one plain view with a bound value, its
    // enabled state.
    this.submitButton.setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.helpLayout);
    setContainedBinding(this.progressInfo);
    setContainedBinding(this.errorView);
    setRootTag(root);
    // The source ids 1 and 2 are what onCallbackClick receives, telling the scan and retry clicks
    // apart.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit above busy 0x1, valid 0x2 and bike 0x4.
      mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    helpLayout.invalidateAll();
    progressInfo.invalidateAll();
    errorView.invalidateAll();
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
    if (helpLayout.hasPendingBindings()) {
      return true;
    }
    if (progressInfo.hasPendingBindings()) {
      return true;
    }
    if (errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (226 == variableId) {
      setBusy((boolean) variable);
    }
    else if (120 == variableId) {
      setValid((boolean) variable);
    }
    else if (26 == variableId) {
      setBike((UserDetailView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBusy(boolean Busy) {
    this.busy = Busy;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(226);
    super.requestRebind();
  }

  @Override
  public void setValid(boolean Valid) {
    this.valid = Valid;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(120);
    super.requestRebind();
  }

  @Override
  public void setBike(UserDetailView Bike) {
    this.bike = Bike;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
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
    boolean busy = this.busy;
    boolean valid = this.valid;
    // 0x9 is busy 0x1 plus full rebind 0x8; example: setBusy(true) shows the toolbar loader, the
    // error view, codeText and the retry button, and false hides all four.
    if ((dirtyFlags & 0x9L) != 0) {
      this.toolbar.setLoading(busy);
      // A code held back (busy) shows itself with the error and the retry button.
      this.errorView.getRoot().setVisibility(busy ? View.VISIBLE : View.GONE);
      this.codeText.setVisibility(busy ? View.VISIBLE : View.GONE);
      this.retryButton.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
    // 0xa is valid 0x2 plus full rebind; submitButton enabled tracks valid exactly.
    if ((dirtyFlags & 0xaL) != 0) {
      this.submitButton.setEnabled(valid);
    }
    // The listeners never change, so they are attached only when the full-rebind bit is set, which
    // includes the first pass.
    if ((dirtyFlags & 0x8L) != 0) {
      this.scanButton.setOnClickListener(mCallback1);
      this.retryButton.setOnClickListener(mCallback2);
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(helpLayout);
    executeBindingsOn(progressInfo);
    executeBindingsOn(errorView);
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // 1: the send button (enabled once a code is typed) activates the code; 2: retry after an
    // error goes back to the input.
    UserDetailView bike = this.bike;
    // With no bike set, both clicks are ignored; setBike only stores the value, since it is read
    // here rather than in a view.
    if (bike == null) {
      return;
    }
    // Source 1 comes from mCallback1 on scanButton and calls showNotification; any other source,
    // in practice 2 from retryButton, calls onRetry.
    if (sourceId == 1) {
      bike.showNotification();
    } else {
      bike.onRetry();
    }
  }
}
