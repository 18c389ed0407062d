/*
 * Binds fragment_custom_webview. setViewModel, setEnabled and setUrl each store a value, mark bit
 * 0x1, 0x2 or 0x4 and request a rebind, while 0x8 marks a full rebind. executeBindings writes the
 * mUrl value into titleText and shows or hides the progress bar according to mIsEnabled. There are
 * no included layouts, so only this binding's own mask decides whether work is pending.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.customviews.CompatWebView;
import com.privalio.modules.web.contract.CustomWebViewModel;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_custom_webview for FragmentCustomWebviewBinding. Each variable has
 * its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentCustomWebviewBinding2 extends FragmentCustomWebviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Four views are mapped by id into slots 1 to 4. Slot 0 is the root, which is why mapBindings
    // is called with 5.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.webView, 4);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentCustomWebviewBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCustomWebviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (ContentLoadingProgressBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (CompatWebView) bindings[4]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-rebind bit, one above the three variable bits.
      mDirtyFlags = 0x8L;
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
    // Id 269 here carries a CustomWebViewModel, while 159 and 282 carry a boolean and a String.
    if (269 == variableId) {
      setViewModel((CustomWebViewModel) variable);
    }
    else if (159 == variableId) {
      // Unboxing a null value here throws NullPointerException before any state changes.
      setEnabled((boolean) variable);
    }
    else if (282 == variableId) {
      setUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CustomWebViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean IsEnabled) {
    this.mIsEnabled = IsEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }

  @Override
  public void setUrl(String Url) {
    this.mUrl = Url;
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
    // The url variable holds the page's title; isEnabled is true while the page loads.
    if ((dirtyFlags & 0xcL) != 0) {
      // 0xc is 0x4 | 0x8, so titleText changes only after setUrl or on a full rebind.
      TextViewBindingAdapter.setText(this.titleText, mUrl);
    }
    // 0xa is 0x2 | 0x8. For example, setEnabled(true) gives a mask of 0x2, and 0x2 & 0xa is
    // nonzero, so the progress bar becomes VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {
      this.progressBar.setVisibility(mIsEnabled ? View.VISIBLE : View.GONE);
    }
  }
}
