/*
 * Binds the frame-search warning screen: a title goes into the message text, a flag decides
 * whether the warning include's frame shows, and two buttons are wired to a DialogView. Setters
 * record their value, set a bit (title 0x1, warning 0x2, search state 0x4) and schedule a pass.
 * invalidateAll sets 0x8, which every mask in executeBindings contains. The three included
 * bindings are mapped from the root, invalidated with it and flushed at the end of each pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.register.view.DialogView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_frame_search_warning for FragmentFrameSearchWarningBinding. Each
 * variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentFrameSearchWarningBinding2 extends FragmentFrameSearchWarningBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The includes sit directly in the root at slot 0 and fill slots 2 to 4; slot 1 is the message
    // text.
    sIncludes.setIncludes(0, new String[] {"layout_bike_registration_progress", "layout_text_label",
        "layout_header_title_subtitle_bike_registration_error"},
        new int[] {2, 3, 4},
        new int[] {R.layout.layout_bike_registration_progress, R.layout.layout_text_label,
        R.layout.layout_header_title_subtitle_bike_registration_error});
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 9 are the views found by id only.
    sViewsWithIds.put(R.id.frameContainer, 5);
    sViewsWithIds.put(R.id.okButton, 6);
    sViewsWithIds.put(R.id.buttonRow, 7);
    sViewsWithIds.put(R.id.detailText, 8);
    sViewsWithIds.put(R.id.cancelButton, 9);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentFrameSearchWarningBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentFrameSearchWarningBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot used in each cast must match sIncludes and sViewsWithIds; otherwise construction
    // throws ClassCastException.
    super(bindingComponent, root, 3
        , (FrameLayout) bindings[5]
        , (ProgressBarsBinding) bindings[2]
        , (AppCompatButton) bindings[6]
        , (FrameBinding) bindings[3]
        , (LinearLayoutCompat) bindings[7]
        , (TwoLineTextBinding2) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[8]
        , (AppCompatButton) bindings[9]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    // Of the non-root views, only the message text is written by this binding, so only its tag is
    // cleared here.
    this.messageText.setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.warningIcon);
    setContainedBinding(this.searchFooter);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of every mask, so this one bit rewires both buttons, rewrites the text and
      // sets the frame's visibility.
      mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    warningIcon.invalidateAll();
    searchFooter.invalidateAll();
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
    if (warningIcon.hasPendingBindings()) {
      return true;
    }
    if (searchFooter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id not listed returns false, and a null for id 281 throws on unboxing.
    if (280 == variableId) {
      setHeader((String) variable);
    }
    else if (281 == variableId) {
      setWarningShown((boolean) variable);
    }
    else if (282 == variableId) {
      setSearchState((DialogView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeader(String Title) {
    // The value is stored in title and ends up in messageText at the next pass.
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setWarningShown(boolean IsWarningShown) {
    this.isWarningShown = IsWarningShown;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setSearchState(DialogView SearchState) {
    this.searchState = SearchState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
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
    String title = this.title;
    boolean isWarningShown = this.isWarningShown;
    // The local is final so the lambdas below can capture it. They keep the object present at this
    // pass, so a later setSearchState takes effect only when the next pass rewrites the listeners.
    final DialogView searchState = this.searchState;
    // Example: setSearchState(null) gives 0x4. Since 0x4 & 0xc is nonzero, both buttons lose their
    // listeners; since 0x4 & 0x9 is zero, the message keeps its text.
    if ((dirtyFlags & 0xcL) != 0) {
      // Trying again goes back to the frame number; the other button asks the FAQ for help.
      this.cancelButton.setOnClickListener(searchState == null ? null : v -> searchState.dismiss());
      this.okButton.setOnClickListener(searchState == null ? null : v -> searchState.showDialog());
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // A null title clears the text.
      TextViewBindingAdapter.setText(this.messageText, title);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The warning's icon frame shows in the registration flow; its title always shows.
      this.warningIcon.frame.setVisibility(isWarningShown ? View.VISIBLE : View.GONE);
    }
    // The includes are flushed after this binding's own changes, within the same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(warningIcon);
    executeBindingsOn(searchFooter);
  }
}
