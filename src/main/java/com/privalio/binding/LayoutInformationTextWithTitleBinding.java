/*
 * Fills a card's title and subtitle texts and shows each one only when its string is non-null; a
 * null title hides the whole header card. The two setters set bits 0x1 and 0x2 and request a
 * rebind. invalidateAll sets 0x4, which both blocks in executeBindings also test, and the flags
 * are taken and cleared under the lock before any view is touched.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stella.stella.R;

/**
 * Concrete binding of layout_information_text_with_title for CardTextBinding2.
 */
public class LayoutInformationTextWithTitleBinding extends CardTextBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the header card has an id. The two text views in slots 2 and 3 have no entry here and
    // are taken from the array by position, which is why mapBindings is asked for four entries.
    sViewsWithIds.put(R.id.headerBarView, 1);
  }

  @NonNull
  private final View mboundView0;
  /** The card's title and subtitle. */
  @NonNull
  private final AppCompatTextView mboundView2;
  @NonNull
  private final AppCompatTextView mboundView3;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutInformationTextWithTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutInformationTextWithTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x4, so both blocks run in the first pass.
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
    if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setSubtitle((String) variable);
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
    String title = mTitle;
    // Example: setTitle(null) sets 0x1, which this mask 0x5 matches. The content description and
    // the text become null, and the header card is hidden.
    if ((dirtyFlags & 0x5L) != 0) {
      this.headerBarView.setContentDescription(title);
      TextViewBindingAdapter.setText(this.mboundView2, title);
      // The card shows once it has a title (the search's text, a tip).
      this.headerBarView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null subtitle hides only this text view. The card's own visibility depends on the title
      // alone.
      TextViewBindingAdapter.setText(this.mboundView3, mSubtitle);
      this.mboundView3.setVisibility(mSubtitle == null ? View.GONE : View.VISIBLE);
    }
  }
}
