/*
 * Binds a pending friend request row: the invite's display name goes into nameTextView, and three
 * click targets (the accept text, the content area and the view in binding slot 11) all go through
 * one IndexedClickListener callback to the row's InviteRowActions. Each setter stores its
 * variable, ORs in its own dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the object lock and updates only the views whose masks match. The click handlers
 * read viewModel when the click happens, so changing it needs no view update.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invite.contract.InviteRowActions;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_item_pending_friend_request.
 */
public class LayoutItemPendingFriendRequestBinding2 extends LayoutItemPendingFriendRequestBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 11 is left
    // out of this map and reached only by position, which is why mapBindings is asked for 12
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.nameTextView, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.messageTextView, 4);
    sViewsWithIds.put(R.id.timeTextView, 5);
    sViewsWithIds.put(R.id.avatarImageView, 6);
    sViewsWithIds.put(R.id.actionsLayout, 7);
    sViewsWithIds.put(R.id.acceptTextView, 8);
    sViewsWithIds.put(R.id.cardView, 9);
    sViewsWithIds.put(R.id.contentLayout, 10);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;
  // the deny button, a view without an id
  private final View mboundView11;
  private final View.OnClickListener mCallback3;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemPendingFriendRequestBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutItemPendingFriendRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the slot numbers above; a view of another type in a slot throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (LinearLayoutCompat) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (CardView) bindings[9]
        , (ConstraintLayout) bindings[10]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (View) bindings[11];
    this.mboundView11.setTag(null);
    setRootTag(root);
    // The index given to each IndexedClickListener is the sourceId that onClick2 switches on: 1
    // calls accept, 2 calls toggleDetails and 3 calls reject.
    mCallback1 = new IndexedClickListener(this, 1);
    mCallback2 = new IndexedClickListener(this, 2);
    mCallback3 = new IndexedClickListener(this, 3);
    // Runs after the three listeners are built, so the first pass has them ready to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit, and it is part of both masks in executeBindings (0x6 for the
      // name, 0x4 for the listeners), so one pass covers everything. Assigning instead of OR-ing
      // drops the variable bits, which that full pass applies anyway.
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
    // Any other id returns false and changes nothing. A value of the wrong type makes the cast
    // throw ClassCastException.
    if (269 == variableId) {
      setViewModel((InviteRowActions) variable);
    }
    else if (280 == variableId) {
      setInvite((InviteModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InviteRowActions viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 is in no mask of executeBindings, so a new viewModel only schedules a pass;
      // onClick2 picks up the field on the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setInvite(@Nullable InviteModel invite) {
    this.invite = invite;
    synchronized(this) {
      // With only this bit set, dirtyFlags is 0x2: 0x2 & 0x6 refreshes the name, and 0x2 & 0x4 is
      // 0, so the listeners are not attached again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a setter that runs during the pass sets a
    // fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InviteModel invite = this.invite;
    if ((dirtyFlags & 0x6L) != 0) {
      // A null invite sets null text rather than throwing.
      TextViewBindingAdapter.setText(this.nameTextView, invite != null ? invite.getDisplayName() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.acceptTextView.setOnClickListener(mCallback1);
      this.contentLayout.setOnClickListener(mCallback2);
      this.mboundView11.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        InviteRowActions viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.accept();
        }
        break;
      }
      case 2: {
        InviteRowActions viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.toggleDetails();
        }
        break;
      }
      case 3: {
        InviteRowActions viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.reject();
        }
        break;
      }
    }
  }
}
