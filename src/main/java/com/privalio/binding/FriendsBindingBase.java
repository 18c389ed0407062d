/*
 * Declares the typed view fields and bound variables for the friend list layout, which concrete
 * subclasses fill and keep in sync. The constructor stores each view a subclass hands it after
 * mapping. The abstract setters leave dirty tracking to those subclasses. The static inflate
 * methods create the binding from R.layout.fragment_friend_list through the data binding
 * framework.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.invite.contract.InviteListView;
import com.stella.stella.R;

/**
 * Binding base for the friend list: the friends and pending request lists, the invite button
 * and the delete-friend warning include.
 */
public abstract class FriendsBindingBase extends ViewDataBinding {
  @NonNull
  public final NestedScrollView friendListScrollView;

  @NonNull
  public final AppCompatTextView friendRequestTitleTextView;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final AppCompatTextView friendsTitleTextView;

  @NonNull
  public final AppCompatTextView friendsTitle;

  @NonNull
  public final ConstraintLayout inviteButton;

  @NonNull
  public final RecyclerView pendingRequestRecyclerView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * This is the included layout's own binding, not a view; its views are reached through that
   * binding's fields.
   */
  @NonNull
  public final CardActionBinding deleteFriendWarning;

  /**
   * Set by a subclass's setLoading; protected so the subclass's binding pass can read it.
   */
  protected boolean mLoading;

  @Nullable
  protected InviteListView mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast by the subclass's mapping.
   */
  protected FriendsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView friendListScrollView, AppCompatTextView friendRequestTitleTextView,
      RecyclerView friendsRecyclerView, AppCompatTextView friendsTitleTextView,
      AppCompatTextView friendsTitle, ConstraintLayout inviteButton,
      RecyclerView pendingRequestRecyclerView, ContentLoadingProgressBar progressBar,
      CardActionBinding deleteFriendWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendListScrollView = friendListScrollView;
    this.friendRequestTitleTextView = friendRequestTitleTextView;
    this.friendsRecyclerView = friendsRecyclerView;
    this.friendsTitleTextView = friendsTitleTextView;
    this.friendsTitle = friendsTitle;
    this.inviteButton = inviteButton;
    this.pendingRequestRecyclerView = pendingRequestRecyclerView;
    this.progressBar = progressBar;
    this.deleteFriendWarning = deleteFriendWarning;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setPresenter(@Nullable InviteListView presenter);

  /**
   * Uses the component installed on DataBindingUtil, which is null if setDefaultComponent was
   * never called.
   */
  @NonNull
  public static FriendsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the friend list layout and returns its binding typed as this base;
    // attachToRoot has LayoutInflater's meaning.
    return ViewDataBinding.<FriendsBindingBase>inflateInternal(inflater, R.layout.fragment_friend_list, root,
        attachToRoot, component);
  }
}
