/*
 * Fills a contact row from two variables: the invite supplies the name text and the row model
 * supplies the card's selected state. Each setter stores its value, sets its own dirty bit and
 * asks for a rebind. executeBindings then updates only the views whose bits are set, with 0x4
 * standing for a full refresh.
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

import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.ContactRowModel;
import com.stella.stella.R;

/**
 * Concrete binding of layout_item_contact.
 */
public class LayoutItemContactBinding2 extends LayoutItemContactBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.nameText, 2);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemContactBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutItemContactBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only the full-refresh bit is enough, because both view masks in executeBindings
      // include 0x4.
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
    // 280 and 281 are the variable ids this layout accepts; any other id returns false, so the
    // caller knows the variable was not set here. A value of the wrong type fails the cast.
    if (280 == variableId) {
      setInvite((InviteModel) variable);
    }
    else if (281 == variableId) {
      setContactState((ContactRowModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInvite(@Nullable InviteModel invite) {
    this.mInvite = invite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the change before the rebind is requested.
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setContactState(@Nullable ContactRowModel contactState) {
    this.mContactState = contactState;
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
    InviteModel invite = mInvite;
    ContactRowModel contactState = mContactState;
    // 0x5 is the invite bit or the full-refresh bit. Example: after only setContactState the flags
    // are 0x2, so 0x2 & 0x5 is 0 and the name text is left alone, while 0x2 & 0x6 updates the
    // card. A null invite clears the text.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, invite != null ? invite.getDisplayName() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null row model counts as not selected.
      this.cardView.setSelected(contactState != null && contactState.isSelected());
    }
  }
}
