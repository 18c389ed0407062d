/*
 * Binds a card with a header bar and up to three bullet texts. Each setBullet method stores its
 * string and sets its own bit (0x1, 0x2 or 0x4), and invalidateAll sets 0x8. executeBindings pairs
 * each bullet's bit with 0x8, so a change to one bullet rewrites only that text and its
 * visibility, while a full rebind rewrites all three.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stella.stella.R;

/**
 * Concrete binding of layout_bullet_points_card for HeaderBarBinding.
 */
public class LayoutBulletPointsCardBinding extends HeaderBarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The header bar and the three texts map to slots 1 to 4 in the order the constructor casts
    // them; slot 0 is the root.
    sViewsWithIds.put(R.id.headerBarView, 1);
    sViewsWithIds.put(R.id.bulletOneText, 2);
    sViewsWithIds.put(R.id.bulletTwoText, 3);
    sViewsWithIds.put(R.id.bulletThreeText, 4);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutBulletPointsCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutBulletPointsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces any pending bullet bits with 0x8 alone. Every mask in executeBindings
      // includes 0x8, so nothing is skipped.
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
    // Values are cast to String, so a non-String value fails with ClassCastException. An unknown
    // id returns false.
    if (280 == variableId) {
      setBulletOne((String) variable);
    }
    else if (281 == variableId) {
      setBulletTwo((String) variable);
    }
    else if (282 == variableId) {
      setBulletThree((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBulletOne(@Nullable String bulletOne) {
    this.mBulletOne = bulletOne;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setBulletTwo(@Nullable String bulletTwo) {
    this.mBulletTwo = bulletTwo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setBulletThree(@Nullable String bulletThree) {
    this.mBulletThree = bulletThree;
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
    // Fields are read after the flags are cleared, so a bullet set during this pass is shown now
    // and again on the next pass.
    String bulletOne = mBulletOne;
    String bulletTwo = mBulletTwo;
    String bulletThree = mBulletThree;
    // Example: setBulletTwo("x") gives 0x2. 0x2 & 0x9 and 0x2 & 0xc are zero but 0x2 & 0xa is not,
    // so only the second bullet is set and shown.
    if ((dirtyFlags & 0x9L) != 0) {
      // A bullet without text is hidden.
      TextViewBindingAdapter.setText(this.bulletOneText, bulletOne);
      // Only null hides a bullet: an empty string stays VISIBLE with no text.
      this.bulletOneText.setVisibility(bulletOne == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.bulletTwoText, bulletTwo);
      this.bulletTwoText.setVisibility(bulletTwo == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.bulletThreeText, bulletThree);
      this.bulletThreeText.setVisibility(bulletThree == null ? View.GONE : View.VISIBLE);
    }
  }
}
