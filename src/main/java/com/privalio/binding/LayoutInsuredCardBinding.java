/*
 * Puts a title into the card's label and sends clicks on the card to the handler's
 * onSelectContacts. setHandler and setTitle set bits 0x1 and 0x2 and request a rebind.
 * executeBindings clears the flags under the lock, updates the label when 0x2 or the full-rebind
 * bit 0x4 is set, and attaches the click listener only on a full rebind. The handler bit drives no
 * view, because the handler is read at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.invite.view.InviteView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_insured_card for InfoCardBinding.
 */
public class LayoutInsuredCardBinding extends InfoCardBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    // The card in slot 2 is the click target. Slots 1, 3 and 4 hold the icon, container and label
    // that are passed to the superclass.
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.label, 4);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutInsuredCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutInsuredCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (CardView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new IndexedClickListener(this, 1);
    // With the flags set to 0x4, the first pass writes the label and attaches the card's listener.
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
    if (280 == variableId) {
      setHandler((InviteView) variable);
    }
    else if (44 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable InviteView item) {
    this.mHandler = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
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
    if ((dirtyFlags & 0x6L) != 0) {
      // A null title is passed to the adapter as it is. Unlike the other layouts here, this label
      // is never hidden.
      TextViewBindingAdapter.setText(this.label, title);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.card.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // Only source 1 exists, matching the single listener built in the constructor. If no handler
    // is set, the click does nothing.
    switch (sourceId) {
      case 1: {
        InviteView item = mHandler;
        if (item != null) {
          item.onSelectContacts();
        }
        break;
      }
    }
  }
}
