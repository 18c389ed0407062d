/*
 * Binds an icon-and-two-texts layout to an enabled flag, a title and a subtitle. Each setter
 * records a dirty bit under the object lock and requests a rebind. executeBindings then copies and
 * clears the bits and touches only the views whose masks match. The enabled flag shows or hides
 * the icon, and the two strings go into the title and subtitle views.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailTextBindingImpl extends IconLabelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is reached through its layout tag rather than by ID.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Dirty bits: 0x1 enabled, 0x2 title, 0x8 subtitle, 0x10 full rebind.
   */
  private long mDirtyFlags = -1L;

  public DetailTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots, one for each of the container, title, subtitle and icon views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DetailTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (LinearLayoutCompat) bindings[0]
        );
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean enabled = this.mEnabled;
    String title = this.mTitle;
    String subtitle = this.mSubtitle;

    // Each dirty bit marks a variable changed since the last binding pass
    int androidxDatabindingViewDataBindingSafeUnboxEnabled = 0;
    // 0x11 is enabled (0x1) or full rebind (0x10). Example: setEnabled(false) alone leaves 0x1, so
    // the icon gets 8 (View.GONE), while the title and subtitle masks 0x12 and 0x18 miss and those
    // texts are left untouched.
    if ((dirtyFlags & 0x11L) != 0) {
      if((dirtyFlags & 0x11L) != 0) {
        if(enabled) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

      androidxDatabindingViewDataBindingSafeUnboxEnabled = ((enabled) ? (0) : (8));
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.iconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEnabled);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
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
    if (68 == variableId) {
      setTitle((String) variable);
    }
    else if (134 == variableId) {
      // Unboxing cast: a null variable throws NullPointerException and a non-Boolean throws
      // ClassCastException, instead of returning false.
      setEnabled((boolean) variable);
    }
    else if (251 == variableId) {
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
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit is part of all three masks, so the next pass writes every view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
