/*
 * Binds two values, a selected flag and a text, onto a card whose views CardInfoBinding holds.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes only the changed values to the
 * views. Bit 0x1 is the selected flag, 0x2 is the text, and 0x4 is a full refresh that rebinds
 * both.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stella.stella.R;

/**
 * Concrete binding of layout_tip_weekly_report for CardInfoBinding.
 */
public class LayoutTipWeeklyReportBinding extends CardInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the array that mapBindings fills, and they match the casts in the
    // private constructor: slot 1 is the container and slot 5 is the caption. Slot 0 is always the
    // root.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.textView, 2);
    sViewsWithIds.put(R.id.card, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.caption, 5);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutTipWeeklyReportBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutTipWeeklyReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (CardView) bindings[3]
        , (View) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-set start value with the full-refresh bit, so the first pass binds every
    // view.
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
    // 154 and 29 are the same ids that setSelected and setText pass to notifyPropertyChanged. Any
    // other id returns false, so the caller knows this binding does not hold that variable.
    if (154 == variableId) {
      setSelected((boolean) variable);
    }
    else if (29 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a setter that runs during this pass
    // sets a fresh bit and gets its own pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean selected = mSelected;
    String text = mText;
    // 0x5 is the selected bit or the full-refresh bit, so flags of 0x2 after only setText skip
    // this block. The caption shows only while the card is selected.
    if ((dirtyFlags & 0x5L) != 0) {
      this.card.setSelected(selected);
      this.caption.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }
}
