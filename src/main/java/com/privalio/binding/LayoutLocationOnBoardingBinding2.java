/*
 * Binds the location onboarding screen, which includes a header layout as a child binding named
 * section, together with an indicator, a card, a next button and a view pager. A click on the next
 * button calls onRowSelected on the current FilterRowListener through one IndexedClickListener.
 * The child binding takes part in every step: invalidateAll invalidates it too, hasPendingBindings
 * reports its pending work, and executeBindings runs it after the button is wired.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.customviews.IndicatorView;
import com.privalio.filter.view.FilterRowListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_location_on_boarding.
 */
public class LayoutLocationOnBoardingBinding2 extends LayoutLocationOnBoardingBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six slots in all: the root, the included header and four views found by id. The
    // include is declared on slot 0, the root, and its binding is placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"layout_item_location_onboarding_header"}, new int[] {1}, new int[] {R.layout.layout_item_location_onboarding_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicatorView, 2);
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.nextButton, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutLocationOnBoardingBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutLocationOnBoardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SectionBinding) bindings[1]
        , (IndicatorView) bindings[2]
        , (CardView) bindings[3]
        , (AppCompatButton) bindings[4]
        , (ViewPager) bindings[5]
        );
    // Marks section as contained in this binding, so the child's rebind requests are passed up to
    // this parent instead of being scheduled on their own.
    setContainedBinding(this.section);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Index 1 is the only case handled in onClick2.
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating the child too means a full refresh of this screen also redraws the header.
    section.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when only the header has changes, so callers that flush on this check
    // also flush the child.
    if (section.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only this id is accepted; a value that is not a FilterRowListener throws ClassCastException.
    if (269 == variableId) {
      setViewModel((FilterRowListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FilterRowListener viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is in no mask of executeBindings, so replacing viewModel only triggers a pass; the
      // click reads the field when it happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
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
    // Only the full-rebind bit 0x2 attaches the listener, which is built once in the constructor
    // and reused.
    if ((dirtyFlags & 0x2L) != 0) {
      this.nextButton.setOnClickListener(mCallback1);
    }
    // Runs the header's pending bindings in the same pass, after this binding's own changes are
    // applied.
    executeBindingsOn(section);
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // Copied to a local before the null check, so a null viewModel makes the click do nothing.
        FilterRowListener viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onRowSelected();
        }
        break;
      }
    }
  }
}
