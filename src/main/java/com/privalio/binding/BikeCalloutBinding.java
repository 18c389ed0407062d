/*
 * Binds the four text views of bike_callout to fields, with no data variables. The public
 * constructor maps the root's views into a five-slot array, with the root at index 0 and the texts
 * at 1 to 4 as listed in sViewsWithIds. The private constructor takes them from that array.
 * invalidateAll sets one dirty bit and asks for a rebind. executeBindings only clears the flags,
 * so hasPendingBindings returns false after the first pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding of bike_callout. It has no variables; the info window fills the texts itself.
 */
public class BikeCalloutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the array that mapBindings fills, and the casts in the private
    // constructor read those same slots. Adding a view needs a new index here and a larger count
    // in the mapBindings call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameText, 1);
    sViewsWithIds.put(R.id.timeText, 2);
    sViewsWithIds.put(R.id.dateText, 3);
    sViewsWithIds.put(R.id.infoText, 4);
  }

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView infoText;

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public BikeCalloutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BikeCalloutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.nameText = (AppCompatTextView) bindings[1];
    this.timeText = (AppCompatTextView) bindings[2];
    this.dateText = (AppCompatTextView) bindings[3];
    this.infoText = (AppCompatTextView) bindings[4];
    this.rootView = (View) bindings[0];
    // The root's tag is cleared once mapping is done, then setRootTag stores this binding on root
    // so it can be found again from the view.
    this.rootView.setTag(null);
    setRootTag(root);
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
      // A nonzero value means the pass scheduled by requestRebind has not yet cleared the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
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
  }
}
