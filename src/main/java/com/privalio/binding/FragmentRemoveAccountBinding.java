/*
 * Declares the view fields and layout variables of the remove-account screen and inflates it from
 * R.layout.fragment_remove_account. Callers inflate first, then push title, subtitle, action text,
 * message, selection, enabled and visible state and a ConfirmationListener through the abstract
 * setters. The concrete binding implements those setters. Each view field is fixed for the
 * binding's lifetime. The m-prefixed fields hold the layout variables.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.account.callback.ConfirmationListener;
import com.stella.stella.R;

public abstract class FragmentRemoveAccountBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView acceptedCheckBoxText;

  public final AppCompatImageView iconImageView;

  public final AppCompatTextView subtitleTextView;

  public final AppCompatTextView messageLabel;

  public final AppCompatTextView titleLabel;

  public final AppCompatTextView subtitleLabel;

  public final AppCompatButton button;

  public final ConstraintLayout subscriptionsContainer;

  public final AppCompatTextView actionTextView;

  public final AppCompatTextView acceptedHint;

  public final AppCompatTextView warningText;

  public final AppCompatButton subButton;

  public final AppCompatTextView endDateTextView;

  public final AppCompatTextView insuranceDateTextView;

  public final AppCompatTextView insuranceTypeTextView;

  public final CardView cardView;

  public final AppCompatImageView warningIcon;

  public final AppCompatTextView dismissButton;

  public final AppCompatImageView bullet1;

  public final AppCompatImageView bullet2;

  public final AppCompatImageView bullet3;

  public final AppCompatImageView bullet4;

  public final AppCompatImageView bullet5;

  /**
   * Java defaults leave the String and Boolean variables null, and mSelected false, until a setter
   * runs.
   */
  protected String mTitle;

  protected String mSubtitle;

  protected String mActionText;

  protected String mMessage;

  protected boolean mSelected;

  /**
   * A boxed Boolean, unlike mSelected, so it can be null as well as true or false.
   */
  protected Boolean mIsEnabled;

  protected Boolean mIsVisible;

  protected ConfirmationListener mListener;

  /**
   * Receives each view already found in the inflated root and stores it unchanged in the matching
   * final field. _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentRemoveAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView acceptedCheckBoxText, AppCompatImageView iconImageView,
      AppCompatTextView subtitleTextView, AppCompatTextView messageLabel,
      AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatButton button,
      ConstraintLayout subscriptionsContainer, AppCompatTextView actionTextView,
      AppCompatTextView acceptedHint, AppCompatTextView warningText,
      AppCompatButton subButton, AppCompatTextView endDateTextView,
      AppCompatTextView insuranceDateTextView, AppCompatTextView insuranceTypeTextView, CardView cardView,
      AppCompatImageView warningIcon, AppCompatTextView dismissButton, AppCompatImageView bullet1,
      AppCompatImageView bullet2, AppCompatImageView bullet3, AppCompatImageView bullet4,
      AppCompatImageView bullet5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.acceptedCheckBoxText = acceptedCheckBoxText;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.messageLabel = messageLabel;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.button = button;
    this.subscriptionsContainer = subscriptionsContainer;
    this.actionTextView = actionTextView;
    this.acceptedHint = acceptedHint;
    this.warningText = warningText;
    this.subButton = subButton;
    this.endDateTextView = endDateTextView;
    this.insuranceDateTextView = insuranceDateTextView;
    this.insuranceTypeTextView = insuranceTypeTextView;
    this.cardView = cardView;
    this.warningIcon = warningIcon;
    this.dismissButton = dismissButton;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.bullet4 = bullet4;
    this.bullet5 = bullet5;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setActionText(String actionText);

  public abstract void setMessage(String message);

  /**
   * Takes a primitive boolean, so unlike setIsEnabled and setIsVisible it cannot receive null.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setIsEnabled(Boolean isEnabled);

  public abstract void setIsVisible(Boolean isVisible);

  /**
   * The listener type is the remove-account ConfirmationListener from
   * com.privalio.account.callback, not the theft-case type with the same simple name.
   */
  public abstract void setListener(ConfirmationListener listener);

  /**
   * Uses the data binding default component. Pass a parent with attachToRoot false to get layout
   * params from it without adding the view to it.
   */
  public static FragmentRemoveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_remove_account and returns its binding, with component supplying
   * the binding adapters. It is marked deprecated, so new callers go through the three-argument
   * form.
   */
  @Deprecated
  public static FragmentRemoveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remove_account, root, attachToRoot, component);
  }
}
