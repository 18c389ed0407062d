/*
 * Base binding for the invite URL container layout. It exposes the card, the link text and the
 * send and revoke buttons, and keeps four variables that subclass setters store and bind. The bind
 * methods attach it to an already inflated layout_invite_url_container view.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.contract.BikeInviteView;
import com.stella.stella.R;

/**
 * Binding base for the invite link card: the link and the buttons that send or revoke it.
 */
public abstract class InviteContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView inviteCardView;

  @NonNull
  public final AppCompatTextView inviteLinkTextView;

  @NonNull
  public final AppCompatButton sendInviteButton;

  @NonNull
  public final AppCompatButton revokeInviteButton;

  /**
   * Nullable, so a subclass binding pass must cope with no link yet; getInviteLink returns this
   * same field.
   */
  @Nullable
  protected String mInviteLink;

  /**
   * Both flags default to false until their setters run.
   */
  protected boolean mPlaceholderMode;

  protected boolean mActionsLocked;

  @Nullable
  protected BikeInviteView mFragment;

  /**
   * The views arrive already cast by the subclass after mapping.
   */
  protected InviteContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView inviteCardView, AppCompatTextView inviteLinkTextView,
      AppCompatButton sendInviteButton, AppCompatButton revokeInviteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteCardView = inviteCardView;
    this.inviteLinkTextView = inviteLinkTextView;
    this.sendInviteButton = sendInviteButton;
    this.revokeInviteButton = revokeInviteButton;
  }

  public abstract void setInviteLink(@Nullable String inviteLink);

  @Nullable
  public String getInviteLink() {
    return mInviteLink;
  }

  public abstract void setPlaceholderMode(boolean placeholderMode);

  public abstract void setActionsLocked(boolean actionsLocked);

  public abstract void setFragment(@Nullable BikeInviteView fragment);

  public static InviteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from layout_invite_url_container.
    return (InviteContentBinding) bind(component, view, R.layout.layout_invite_url_container);
  }
}
