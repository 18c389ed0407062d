/*
 * Binds the empty location history card, finding seven views by id (title, card, container,
 * button, icon, row and message) and passing them to LocationHistoryEmptyCardBinding. There are no
 * variables, so the dirty flags only record whether the first pass has run. setVariable refuses
 * every id, and executeBindings changes no view. Text, images and click handling for those views
 * are not set anywhere in this class.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Concrete binding of layout_location_history_empty_card.
 */
public class LayoutLocationHistoryEmptyCardBinding extends LocationHistoryEmptyCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so seven ids need 8 slots from mapBindings. An id missing from the
    // inflated layout leaves its slot null.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.button, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.row, 6);
    sViewsWithIds.put(R.id.messageText, 7);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutLocationHistoryEmptyCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutLocationHistoryEmptyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the widget type at that slot in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (CardView) bindings[2]
        , (RelativeLayout) bindings[3]
        , (AppCompatButton) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (LinearLayoutCompat) bindings[6]
        , (AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the starting flags with the single bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns false for every id, so binding a variable onto this card has no effect.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are taken under the lock like the other bindings; no mask is checked because no
    // view depends on them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
