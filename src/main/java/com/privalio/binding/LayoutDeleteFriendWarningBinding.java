/*
 * Binds a warning card with a title, a subtitle, a divider and two buttons whose taps go to a
 * SelectionListener item model. Both IndexedClickListener instances are made in the constructor
 * and attached on the full rebind. onClick2 tells them apart by source id and calls onSelect for
 * the action button or onDismiss for the secondary button, on whatever model is set at that
 * moment. No view text is bound here, so setting the model only schedules a pass that changes no
 * view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.contract.SelectionListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_delete_friend_warning for CardActionBinding.
 */
public class LayoutDeleteFriendWarningBinding extends CardActionBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionButton, 1);
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.subtitleText, 4);
    sViewsWithIds.put(R.id.secondaryButton, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutDeleteFriendWarningBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus six views with ids, including the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutDeleteFriendWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        , (CardView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatButton) bindings[5]
        , (View) bindings[6]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 tie these listeners to actionButton and secondaryButton in executeBindings, and
    // to the two cases in onClick2.
    mCallback1 = new IndexedClickListener(this, 1);
    mCallback2 = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, and setItemModel uses 0x1.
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
    // Other ids are refused with false, and an object that is not a SelectionListener throws
    // ClassCastException.
    if (269 == variableId) {
      setItemModel((SelectionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable SelectionListener itemModel) {
    this.mItemModel = itemModel;
    synchronized(this) {
      // 0x1 is outside the 0x2 mask, so this flag only makes hasPendingBindings true until the
      // next pass clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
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
    // Listeners are attached once per full rebind and do not depend on the model, which onClick2
    // looks up on each tap.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(mCallback1);
      this.secondaryButton.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // An unknown source id matches no case and does nothing.
    switch (sourceId) {
      case 1: {
        // The model is copied to a local before the null check, so a tap made before setItemModel,
        // or while the model is null, is ignored.
        SelectionListener itemModel = mItemModel;
        if (itemModel != null) {
          itemModel.onSelect();
        }
        break;
      }
      case 2: {
        SelectionListener itemModel = mItemModel;
        if (itemModel != null) {
          itemModel.onDismiss();
        }
        break;
      }
    }
  }
}
