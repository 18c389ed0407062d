/*
 * Binds a toolbar layout's title and subtitle texts from two String variables, and hides each text
 * view while its string is null. setTitle marks 0x1, setSubtitle marks 0x2 and invalidateAll marks
 * 0x4. executeBindings takes and clears these flags under the lock, then updates the title when
 * 0x1 or 0x4 is set and the subtitle when 0x2 or 0x4 is set. Views with ids toolbar,
 * toolbar_title, cnt_demo_btn, backFrame and logo are found by id and passed to
 * BaseToolbarBinding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class ToolbarBinding extends BaseToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids map to slots 3 to 7; slots 0 to 2 hold the tagged container, titleView and
    // subtitleView assigned in the constructor.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
    sViewsWithIds.put(R.id.cnt_demo_btn, 5);
    sViewsWithIds.put(R.id.backFrame, 6);
    sViewsWithIds.put(R.id.logo, 7);
  }
  @NonNull
  private final LinearLayoutCompat container;
  /**
   * Slot 1, a different view from the toolbar_title view in slot 4 that goes to the base class.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView subtitleView;

  public ToolbarBinding(@NonNull DataBindingComponent bindingComponent,
                        @NonNull View root) {
    // 8 slots cover indexes 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow BaseToolbarBinding's parameter order, so the slot numbers jump (6, 5, 7, 3,
    // 4), and each cast must match the view type at that id.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.container.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.subtitleView.setTag(null);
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
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 251 and 74 are the ids the setters pass to notifyPropertyChanged, so both entry points mark
    // the same bits.
    if (251 == variableId) {
      setTitle((String) variable);
    }
    else if (74 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying then zeroing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = this.mTitle;
    java.lang.String subtitle = this.mSubtitle;
    boolean androidDatabindingViewDataBindingSafeUnboxTitleNotNull = false;
    boolean androidDatabindingViewDataBindingSafeUnboxSubtitleNotNull = false;
    int titleViewJavaLangObjectNullViewVISIBLEViewGONE = 0;
    int subtitleViewJavaLangObjectNullViewVISIBLEViewGONE = 0;

    // The null checks run on every pass, even when neither view is marked; only the marked views
    // use the results below.
    androidDatabindingViewDataBindingSafeUnboxTitleNotNull = (title) != (null);
    androidDatabindingViewDataBindingSafeUnboxSubtitleNotNull = (subtitle) != (null);
    if((dirtyFlags & 0x5L) != 0) {
      if(androidDatabindingViewDataBindingSafeUnboxTitleNotNull) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
    }
    if((dirtyFlags & 0x6L) != 0) {
      if(androidDatabindingViewDataBindingSafeUnboxSubtitleNotNull) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
    }
        // the title view is visible only while a title is set
        titleViewJavaLangObjectNullViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxTitleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // the subtitle view is visible only while a subtitle is set
        subtitleViewJavaLangObjectNullViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxSubtitleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

    // Example: setSubtitle(null) leaves the flags at 0x2. Since 0x2 & 0x5 is 0, the title is
    // untouched; 0x2 & 0x6 is non-zero, so subtitleView gets null text and becomes GONE.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      this.titleView.setVisibility(titleViewJavaLangObjectNullViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      this.subtitleView.setVisibility(subtitleViewJavaLangObjectNullViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
