/*
 * Binds a status card: title goes to primaryText, selected drives the card's selected state, and a
 * click on the card calls refresh on the listener. Each setter stores its value, ORs in its own
 * bit and requests a rebind. executeBindings applies only the parts whose masks overlap the bits
 * it took. Bit 0x8 is the full-rebind bit and is part of every mask, so invalidateAll refreshes
 * both values and attaches the click listener.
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

import com.privalio.bike.contract.Refreshable;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_item_status_bar for InfoCardBinding2.
 */
public class LayoutItemStatusBarBinding extends InfoCardBinding2 implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // linkText gets slot 2 but is never bound in this class.
    sViewsWithIds.put(R.id.primaryText, 1);
    sViewsWithIds.put(R.id.linkText, 2);
    sViewsWithIds.put(R.id.cardView, 3);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemStatusBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutItemStatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (CardView) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Index 1 matches the only case in onClick2.
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Three ids are accepted and routed to their setters. The Boolean and String casts accept
    // null, and a wrong type throws ClassCastException.
    if (154 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (269 == variableId) {
      setListener((Refreshable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable Refreshable model) {
    this.listener = model;
    synchronized(this) {
      // Bit 0x4 is in no mask, so a new listener changes no view; onClick2 reads listener when the
      // card is clicked.
      mDirtyFlags |= 0x4L;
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
    Boolean selected = this.selected;
    String title = this.title;
    // Mask 0x9 is the selected bit plus the full-rebind bit. After setTitle alone, dirtyFlags is
    // 0x2: 0x2 & 0x9 is 0, which skips this step, and 0x2 & 0xa is 2, which updates the text.
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns a null selected into false, so clearing the value deselects the card.
      this.cardView.setSelected(safeUnbox(selected));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.primaryText, title);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on a full rebind; the same listener object built in the constructor is
      // reused each time.
      this.cardView.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // Copied to a local so the null check and the call use the same value; a null listener
        // makes the click do nothing.
        Refreshable model = listener;
        if (model != null) {
          model.refresh();
        }
        break;
      }
    }
  }
}
