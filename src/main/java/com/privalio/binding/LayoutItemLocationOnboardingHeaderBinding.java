/*
 * Draws a section header whose only variable is a highlight flag: when it is set, the header text
 * is selected and the separator shown. setHighlighted stores the flag, sets bit 0x1 and requests a
 * rebind. executeBindings applies the flag when that bit or the full-refresh bit 0x2 is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of layout_item_location_onboarding_header for SectionBinding.
 */
public class LayoutItemLocationOnboardingHeaderBinding extends SectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 1);
    sViewsWithIds.put(R.id.headerText, 2);
    sViewsWithIds.put(R.id.bodyText, 3);
    sViewsWithIds.put(R.id.layout, 4);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemLocationOnboardingHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutItemLocationOnboardingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit and falls inside the 0x3 mask below.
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
    if (280 == variableId) {
      // The cast unboxes a Boolean, so passing null throws NullPointerException and a non-Boolean
      // throws ClassCastException; ids other than 280 return false.
      setHighlighted((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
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
    boolean highlighted = this.highlighted;
    // 0x3 covers both bits, so a highlight change and a full refresh take the same path. Example:
    // setHighlighted(false) gives flags 0x1, so the text is deselected and the separator becomes
    // invisible.
    if ((dirtyFlags & 0x3L) != 0) {
      this.headerText.setSelected(highlighted);
      // INVISIBLE rather than GONE keeps the separator's space in the layout, so toggling the
      // highlight does not move other views.
      this.separator.setVisibility(highlighted ? View.VISIBLE : View.INVISIBLE);
    }
  }
}
