/*
 * Binds the troubleshooting onboarding layout: a card container, a page indicator, a ViewPager and
 * a next button, with the root ConstraintLayout passed to the base as rootLayout. setPageModel
 * stores an ErrorView, sets bit 0x1 and requests a rebind. executeBindings attaches one click
 * callback to the next button. Taps reach onCallbackClick, which calls showError on the current
 * page model.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.customviews.IndicatorView;
import com.privalio.troubleshooting.view.ErrorView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_troubleshooting_onboarding for TroubleshootingOnboardingBinding.
 * Each variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentTroubleshootingOnboardingBinding extends TroubleshootingOnboardingBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardContainer, 1);
    sViewsWithIds.put(R.id.pageIndicator, 2);
    sViewsWithIds.put(R.id.pager, 3);
    sViewsWithIds.put(R.id.nextButton, 4);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;
  private final View.OnClickListener mCallback1;

  public FragmentTroubleshootingOnboardingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentTroubleshootingOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 of the mapped array is the root itself; it is handed to the base as a typed view
    // instead of being kept in a separate rootView field.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (IndicatorView) bindings[2]
        , (ViewPager) bindings[3]
        , (AppCompatButton) bindings[4]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Single callback with id 1; the id is not consulted on a tap.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit 0x2, replacing whatever was pending.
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
    // Variable id 280 maps to pageModel; other ids return false.
    if (280 == variableId) {
      setPageModel((ErrorView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageModel(ErrorView PageModel) {
    this.pageModel = PageModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields were registered, so this never has work to do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x1 attaches the listener, so the next button has no click callback from this
    // binding until setPageModel has run. A pass started by invalidateAll alone (0x2) skips this
    // step.
    if ((dirtyFlags & 0x1L) != 0) {
      this.nextButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The next button: the page model turns the page or, on the last one, closes the onboarding.
    ErrorView pageModel = this.pageModel;
    // Taps with no page model set are ignored.
    if (pageModel != null) {
      pageModel.showError();
    }
  }
}
