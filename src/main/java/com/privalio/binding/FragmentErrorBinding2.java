/*
 * Maps the error screen's retry button, card and three texts into fields by id, and binds no data
 * to them. setVariable accepts no id, so mDirtyFlags only ever holds the full-rebind bit 0x1 that
 * invalidateAll sets. executeBindings just takes and clears that bit. hasPendingBindings therefore
 * reports true only until the first pass has run.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of fragment_error for FragmentErrorBinding. Each variable has its own dirty bit;
 * the highest bit asks for a full rebind.
 */
public class FragmentErrorBinding2 extends FragmentErrorBinding {
  /**
   * No layout is included, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 hold the views found by id, and slot 0 holds the root.
    sViewsWithIds.put(R.id.retryButton, 1);
    sViewsWithIds.put(R.id.errorCard, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.messageText, 4);
    sViewsWithIds.put(R.id.actionText, 5);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentErrorBinding2(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root and the five views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, because nothing here is observed.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        , (CardView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set; there is no included binding to invalidate.
      mDirtyFlags = 0x1L;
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
    // Every id is rejected, so any variable set on this binding returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // This only clears the flags, so the views keep whatever the layout or other code gave them; a
    // second call with nothing dirty changes nothing.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
