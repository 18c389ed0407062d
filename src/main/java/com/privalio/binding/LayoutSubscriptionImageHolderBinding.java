/*
 * Drives two parts of an image card from two variables: caption becomes the content description of
 * cardBackground, and highlighted toggles highlightDot between visible and gone. Each setter
 * stores its value, sets its own bit (0x1 caption, 0x2 highlighted) and requests a rebind.
 * executeBindings writes only the views whose bit, or the full-rebind bit 0x4, is set. The other
 * mapped views are handed to the superclass and not written here.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;
import com.stella.stella.R;

/**
 * Concrete binding of layout_subscription_image_holder for ForegroundCardBinding.
 */
public class LayoutSubscriptionImageHolderBinding extends ForegroundCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 6 must match the order of the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.cardBackground, 2);
    sViewsWithIds.put(R.id.logoImage, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.divider2, 5);
    sViewsWithIds.put(R.id.highlightDot, 6);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutSubscriptionImageHolderBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutSubscriptionImageHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ForegroundImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (View) bindings[4]
        , (View) bindings[5]
        , (AppCompatImageView) bindings[6]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full-rebind bit; both masks below contain it, so a fresh binding writes both the
      // description and the dot.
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
    if (280 == variableId) {
      // A value that is not a String makes the cast throw.
      setCaption((String) variable);
    }
    else if (281 == variableId) {
      // The boolean cast unboxes, so passing null throws.
      setHighlighted((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCaption(@Nullable String caption) {
    this.mCaption = caption;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(boolean highlighted) {
    this.mHighlighted = highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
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
    String caption = mCaption;
    boolean highlighted = mHighlighted;
    // 0x5 is caption (0x1) or full rebind (0x4); setHighlighted alone leaves the flags at 0x2, so
    // only the dot is touched.
    if ((dirtyFlags & 0x5L) != 0) {
      this.cardBackground.setContentDescription(caption);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // GONE rather than INVISIBLE, so the dot takes no layout space when not highlighted.
      this.highlightDot.setVisibility(highlighted ? View.VISIBLE : View.GONE);
    }
  }
}
