/*
 * Shows a primary line of text and an optional secondary line. setPrimaryText and setSecondaryText
 * store into superclass fields, mark bits 0x1 and 0x2 and request a rebind. invalidateAll marks
 * 0x4, and the constructor triggers it, so both lines are applied on the first pass.
 * executeBindings snapshots and clears the flags, then rewrites only the lines whose bit is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stella.stella.R;

/**
 * Concrete binding of layout_header_title_subtitle_bike_registration_error for TwoLineTextBinding2.
 */
public class LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding extends TwoLineTextBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.primaryLabel, 1);
    sViewsWithIds.put(R.id.secondaryLabel, 2);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding(DataBindingComponent bindingComponent, View root) {
    // There are three slots: the root at 0 and the two labels at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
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
    // Unknown ids return false, and a value that is not a String throws ClassCastException.
    if (251 == variableId) {
      setPrimaryText((String) variable);
    }
    else if (68 == variableId) {
      setSecondaryText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrimaryText(@Nullable String primaryText) {
    this.primaryText = primaryText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  public void setSecondaryText(@Nullable String secondaryText) {
    this.secondaryText = secondaryText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(68);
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
      // The flags are cleared before the fields are read, so a setter that runs during the pass
      // marks its bit again and schedules another pass.
      mDirtyFlags = 0;
    }
    String primaryText = this.primaryText;
    String secondaryText = this.secondaryText;
    // 0x5 is the primary bit plus 0x4. The primary label stays visible even when its text is null.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
    }
    // 0x6 is the secondary bit plus 0x4. Only null hides the second line, so an empty string keeps
    // it visible but blank. Setting non-null text after a null shows the line again.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
      this.secondaryLabel.setVisibility(secondaryText == null ? View.GONE : View.VISIBLE);
    }
  }
}
