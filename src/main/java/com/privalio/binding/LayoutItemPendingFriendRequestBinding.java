/*
 * Holds the views of a pending friend-request row inflated from
 * R.layout.layout_item_pending_friend_request. An InviteModel supplies the row's data and an
 * InviteRowActions view model supplies its actions, each through an abstract setter. timeTextView
 * and dateText are one view under two names, assigned from the same constructor argument.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invite.contract.InviteRowActions;
import com.stella.stella.R;

public abstract class LayoutItemPendingFriendRequestBinding extends ViewDataBinding {
  public final LinearLayoutCompat rootLayout;

  public final AppCompatTextView nameTextView;

  /**
   * Typed as a plain View, so only generic view calls such as visibility apply to the divider
   * through this field.
   */
  public final View divider;

  public final AppCompatTextView messageTextView;

  public final AppCompatTextView timeTextView;

  /**
   * The date text under the name the request holder uses.
   */
  @NonNull
  public final AppCompatTextView dateText;

  public final AppCompatImageView avatarImageView;

  public final LinearLayoutCompat actionsLayout;

  public final AppCompatTextView acceptTextView;

  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  /**
   * Both stay null until setViewModel and setInvite run.
   */
  protected InviteRowActions viewModel;

  protected InviteModel invite;

  /**
   * There is no parameter for dateText. The constructor fills it from timeTextView.
   */
  protected LayoutItemPendingFriendRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat rootLayout, AppCompatTextView nameTextView,
      View divider, AppCompatTextView messageTextView, AppCompatTextView timeTextView,
      AppCompatImageView avatarImageView, LinearLayoutCompat actionsLayout,
      AppCompatTextView acceptTextView, CardView cardView, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameTextView = nameTextView;
    this.divider = divider;
    this.messageTextView = messageTextView;
    this.timeTextView = timeTextView;
    // The same object as timeTextView. Setting a date through dateText replaces whatever time text
    // was shown, because only one view exists.
    this.dateText = timeTextView;
    this.avatarImageView = avatarImageView;
    this.actionsLayout = actionsLayout;
    this.acceptTextView = acceptTextView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(InviteRowActions viewModel);

  public abstract void setInvite(InviteModel invite);

  /**
   * Uses the default component and forwards the parent and attachToRoot to the four-argument form.
   */
  public static LayoutItemPendingFriendRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.layout_item_pending_friend_request and returns its binding. It is deprecated
   * in favour of the three-argument form.
   */
  @Deprecated
  public static LayoutItemPendingFriendRequestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_pending_friend_request, root, attachToRoot, component);
  }
}
