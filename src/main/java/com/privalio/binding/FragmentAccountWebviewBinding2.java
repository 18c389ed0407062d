/*
 * Binds fragment_account_webview, where one variable, expanded, decides whether the progress bar
 * is shown; the image and web views are only exposed as fields. setExpanded stores the value, sets
 * bit 0x1 and asks for a rebind, and invalidateAll sets the full bit 0x2. executeBindings takes
 * the flags under the lock and updates the bar when either bit is set. The constructor calls
 * invalidateAll, so the first pass always applies the bar's visibility.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CompatWebView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_account_webview for FragmentAccountWebviewBinding. Each variable has
 * its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentAccountWebviewBinding2 extends FragmentAccountWebviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the bindings array; slot 0 is the root, so the three views take slots 1
    // to 3 and mapBindings is asked for 4.
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.webView, 3);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentAccountWebviewBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentAccountWebviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (ContentLoadingProgressBar) bindings[2]
        , (CompatWebView) bindings[3]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 154 is the only id accepted; any other id returns false, so the caller knows this binding
    // does not hold that variable.
    if (154 == variableId) {
      setExpanded((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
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
      // Clearing inside the lock means a setter called during the pass sets a fresh bit for the
      // next pass. Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
      // bar is set.
      mDirtyFlags = 0;
    }
    // The progress bar shows while the page loads (expanded).
    if ((dirtyFlags & 0x3L) != 0) {
      this.progressBar.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
  }
}
