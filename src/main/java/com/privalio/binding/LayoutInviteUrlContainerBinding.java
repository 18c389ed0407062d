/*
 * Binds an invite link, a placeholder flag and a lock flag onto a link text and two buttons, and
 * sends clicks on those three views to the fragment. The setters set bits 0x1, 0x2, 0x4 and 0x8
 * and request a rebind. invalidateAll sets 0x10, which every mask in executeBindings includes.
 * Clicks go through a different listener type from the other layouts here and arrive in
 * onCallbackClick with the index given at construction.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.invite.contract.BikeInviteView;
import com.stella.stella.R;

/**
 * Concrete binding of layout_invite_url_container for InviteContentBinding.
 */
public class LayoutInviteUrlContainerBinding extends InviteContentBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inviteCardView, 1);
    sViewsWithIds.put(R.id.inviteLinkTextView, 2);
    sViewsWithIds.put(R.id.sendInviteButton, 3);
    // This slot order fixes the casts in the private constructor: card 1, link text 2, send button
    // 3, revoke button 4.
    sViewsWithIds.put(R.id.revokeInviteButton, 4);
  }

  @NonNull
  private final View mboundView0;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutInviteUrlContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutInviteUrlContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The switch in onCallbackClick expects these indices: 1 for the send button, 2 for the revoke
    // button and 3 for the link text, as wired in executeBindings.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.privalio.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is kept, and it alone satisfies every mask below, so the first
      // pass sets the text, opacity and enabled state and attaches all three listeners.
      mDirtyFlags = 0x10L;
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
      setInviteLink((String) variable);
    }
    else if (281 == variableId) {
      setPlaceholderMode((boolean) variable);
    }
    else if (282 == variableId) {
      setActionsLocked((boolean) variable);
    }
    else if (283 == variableId) {
      setFragment((BikeInviteView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInviteLink(@Nullable String inviteLink) {
    this.mInviteLink = inviteLink;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setPlaceholderMode(boolean placeholderMode) {
    this.mPlaceholderMode = placeholderMode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setActionsLocked(boolean actionsLocked) {
    this.mActionsLocked = actionsLocked;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable BikeInviteView fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // The fragment bit 0x8 is in no mask below, so setting it alone runs a pass that changes no
      // view. The fragment is read at click time.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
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
    String inviteLink = mInviteLink;
    boolean placeholderMode = mPlaceholderMode;
    boolean actionsLocked = mActionsLocked;
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.inviteLinkTextView, inviteLink);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // Example: with placeholderMode true the link text is drawn at 40% opacity; otherwise it is
      // fully opaque.
      this.inviteLinkTextView.setAlpha(placeholderMode ? 0.4F : 1.0F);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // One lock flag disables both buttons together. The link text's listener stays active.
      this.sendInviteButton.setEnabled(!actionsLocked);
      this.revokeInviteButton.setEnabled(!actionsLocked);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.sendInviteButton.setOnClickListener(mCallback1);
      this.revokeInviteButton.setOnClickListener(mCallback2);
      this.inviteLinkTextView.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The send button asks for a new invite link, revoke removes the link, and the link itself
    // is copied to the clipboard.
    if (!(mFragment instanceof com.privalio.invite.contract.ContactsView)) {
      // A null fragment, or one that is not a ContactsView, fails the instanceof test and the
      // click is ignored.
      return;
    }
    com.privalio.invite.contract.ContactsView fragment = (com.privalio.invite.contract.ContactsView) mFragment;
    switch (sourceId) {
      case 1:
        fragment.showEmptyState();
        break;
      case 2:
        fragment.hideEmptyState();
        break;
      case 3:
        fragment.hasInvites();
        break;
    }
  }
}
