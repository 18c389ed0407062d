/*
 * Binds the fragment_invite_friend layout, storing twelve child references and two bindable
 * values, a BikeInviteView named mFragment and a Bike. The twelve include two CardViews and the
 * nested InviteContentBinding inviteContent. inflate resolves the layout through
 * ViewDataBinding.inflateInternal and casts the result. Callers then set the fragment and bike
 * through abstract setters implemented by a subclass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.invite.contract.BikeInviteView;
import com.stella.stella.R;

public abstract class InviteFriendBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final CardView actionCard;

  /**
   * inviteContent is a binding, not a View, so its views are reached through its own fields rather
   * than from this class.
   */
  @NonNull
  public final InviteContentBinding inviteContent;

  @NonNull
  public final ConstraintLayout footerLayout;

  @Bindable
  protected BikeInviteView mFragment;

  @Bindable
  protected Bike mBike;

  /**
   * The parameters arrive in the same order as the fields are assigned below. Adding a view means
   * changing this signature and every subclass call that passes the views.
   */
  protected InviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView iconImage, AppCompatTextView titleTextView, View topDivider,
      AppCompatTextView subtitleText, AppCompatTextView descriptionTextView, View bottomDivider,
      ConstraintLayout contentContainer, AppCompatTextView actionText, CardView actionCard,
      InviteContentBinding inviteContent, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
    this.subtitleText = subtitleText;
    this.descriptionTextView = descriptionTextView;
    this.bottomDivider = bottomDivider;
    this.contentContainer = contentContainer;
    this.actionText = actionText;
    this.actionCard = actionCard;
    this.inviteContent = inviteContent;
    this.footerLayout = footerLayout;
  }

  public abstract void setFragment(@Nullable BikeInviteView fragment);

  public abstract void setBike(@Nullable Bike bike);

  @NonNull
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for fragment_invite_friend; component may be null. attachToRoot only takes
    // effect when root is non-null.
    return (InviteFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_friend, root, attachToRoot, component);
  }
}
