/*
 * Binds a no-subscription card: the subtitle goes to the footer text, the button text goes to the
 * primary button, and a click on the button calls onFinish on the current view model. Setters
 * store the value in fields of ActionButtonCardBinding, set one bit of mDirtyFlags (title 0x1,
 * subtitle 0x2, button text 0x4, view model 0x8) and request a rebind. 0x10 is the full refresh
 * from invalidateAll. executeBindings takes the bits and updates only the views they cover. Clicks
 * arrive through an IndexedClickListener built with source id 1, which routes them to onClick2.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.contract.Finishable;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of no_subscription_card for ActionButtonCardBinding.
 */
public class NoSubscriptionCardBinding extends ActionButtonCardBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.primaryButton, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.footerText, 4);
  }

  @NonNull
  private final View mboundView0;

  /**
   * One listener made in the constructor and attached on a full refresh, so the button keeps the
   * same listener object across rebinds.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public NoSubscriptionCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NoSubscriptionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatButton) bindings[2]
        , (View) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Built after the views are assigned and before invalidateAll, so the first pass has a
    // listener to attach.
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
    // Returns false for unknown ids; a value of the wrong type for a known id fails at the cast.
    if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setSubtitle((String) variable);
    }
    else if (280 == variableId) {
      setButtonText((String) variable);
    }
    else if (269 == variableId) {
      setViewModel((Finishable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setButtonText(@Nullable String buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable Finishable viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    String subtitle = mSubtitle;
    String buttonText = mButtonText;
    // 0x12 is the subtitle bit or the full refresh. A null subtitle hides the footer, and any
    // non-null value shows it.
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.footerText, subtitle);
      this.footerText.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.primaryButton, buttonText);
    }
    // Only a full refresh attaches the listener; the setters never set bit 0x10, so later rebinds
    // leave the listener in place.
    if ((dirtyFlags & 0x10L) != 0) {
      this.primaryButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // The view model is read at click time, so setViewModel needs no rebind to take effect; a
        // click with no view model does nothing.
        Finishable viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onFinish();
        }
        break;
      }
    }
  }
}
