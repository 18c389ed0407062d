/*
 * Binds the issues layout: two constraint layouts, two buttons, a ViewPager and a page indicator.
 * setIssueList and setTitle store their variable, set bit 0x1 or 0x2 and request a rebind;
 * invalidateAll sets the full-rebind bit 0x4. executeBindings then updates only what each bit
 * covers. That is either the action button's text, or the click handler shared by issueSlider and
 * actionButton, which calls showProgress on the issue list.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privalio.customviews.IndicatorView;
import com.privalio.troubleshooting.view.ProgressView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_ts_issues for TsIssuesBinding. Each variable has its own dirty bit;
 * the highest bit asks for a full rebind.
 */
public class FragmentTsIssuesBinding extends TsIssuesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the mapped array is the root, so the six views take slots 1 to 6 and the array is
    // sized 7.
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.issueSlider, 2);
    sViewsWithIds.put(R.id.footerLayout, 3);
    sViewsWithIds.put(R.id.actionButton, 4);
    sViewsWithIds.put(R.id.issuePager, 5);
    sViewsWithIds.put(R.id.pageIndicator, 6);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentTsIssuesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentTsIssuesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (AppCompatButton) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (AppCompatButton) bindings[4]
        , (ViewPager) bindings[5]
        , (IndicatorView) bindings[6]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Id 280 selects issueList and 44 selects title; other ids return false and change nothing.
    if (280 == variableId) {
      setIssueList((ProgressView) variable);
    }
    else if (44 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIssueList(ProgressView IssueList) {
    this.mIssueList = IssueList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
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
    // The title is the action button's label; both buttons hand their taps to the issue list.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, mTitle);
    }
    // 0x5 is the issue-list bit plus full rebind. A null issueList installs null listeners, which
    // removes earlier ones, so taps no longer reach a list that was cleared.
    if ((dirtyFlags & 0x5L) != 0) {
      final ProgressView issueList = mIssueList;
      // The lambda captures the local copy, so each pass builds a new listener bound to the list
      // current at that pass. A later setIssueList takes effect on taps only after the next pass.
      View.OnClickListener click = issueList == null ? null : v -> issueList.showProgress();
      this.issueSlider.setOnClickListener(click);
      this.actionButton.setOnClickListener(click);
    }
  }
}
