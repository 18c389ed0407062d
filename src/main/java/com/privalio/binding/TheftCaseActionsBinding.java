/*
 * Declares the views of the theft case actions screen: cards and labels for the cancel, close,
 * delete, share and update actions, a header, an info card and an action list. Four nullable show
 * flags and a TheftCaseFormListener are set through abstract setters. Two fields are second names
 * for existing views: footerText refers to infoLabel and reportLabel to updateLabel, so a change
 * made through either name affects one view. The static inflate methods build the binding from
 * fragment_theft_case_actions.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.theft.listener.TheftCaseFormListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public abstract class TheftCaseActionsBinding extends ViewDataBinding {
  @NonNull
  public final View actionIcon;

  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final MaterialCardView cancelCard;

  @NonNull
  public final AppCompatTextView cancelLabel;

  @NonNull
  public final MaterialCardView closeCard;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final AppCompatTextView closeLabel;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final MaterialCardView deleteCard;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialCardView shareCard;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View headerBar;

  @NonNull
  public final AppCompatTextView headerLabel;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final MaterialCardView updateCard;

  @NonNull
  public final AppCompatTextView infoLabel;

  /**
   * The info text under the name the recovery wall uses.
   */
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView deleteLabel;

  @NonNull
  public final AppCompatTextView shareLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView updateLabel;

  /**
   * The report label under the name the recovery wall uses.
   */
  @NonNull
  public final AppCompatTextView reportLabel;

  /**
   * Holds the TheftCaseFormListener for an implementation of setTheftCase. It is null until
   * stored.
   */
  protected TheftCaseFormListener mTheftCase;

  /**
   * The four show flags are Boolean objects, so each can be null as well as true or false.
   */
  protected Boolean mShowCancel;

  protected Boolean mShowDelete;

  protected Boolean mShowShare;

  protected Boolean mShowUpdate;

  /**
   * 22 views come in but 24 fields are filled, because two fields reuse parameters.
   */
  protected TheftCaseActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionIcon, ConstraintLayout actionsContainer, MaterialCardView cancelCard,
      AppCompatTextView cancelLabel, MaterialCardView closeCard, LinearLayout closeLayout,
      AppCompatTextView closeLabel, AppCompatImageView headerImage, CardView infoCard,
      MaterialCardView deleteCard, LinearLayout actionsLayout, MaterialCardView shareCard,
      ConstraintLayout headerContainer, View headerBar, AppCompatTextView headerLabel,
      RecyclerView actionList, MaterialCardView updateCard, AppCompatTextView infoLabel,
      AppCompatTextView deleteLabel, AppCompatTextView shareLabel, AppCompatTextView titleLabel,
      AppCompatTextView updateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionsContainer = actionsContainer;
    this.cancelCard = cancelCard;
    this.cancelLabel = cancelLabel;
    this.closeCard = closeCard;
    this.closeLayout = closeLayout;
    this.closeLabel = closeLabel;
    this.headerImage = headerImage;
    this.infoCard = infoCard;
    this.deleteCard = deleteCard;
    this.actionsLayout = actionsLayout;
    this.shareCard = shareCard;
    this.headerContainer = headerContainer;
    this.headerBar = headerBar;
    this.headerLabel = headerLabel;
    this.actionList = actionList;
    this.updateCard = updateCard;
    this.infoLabel = infoLabel;
    // footerText gets the same object as infoLabel, so setting text through footerText changes
    // infoLabel's text too.
    this.footerText = infoLabel;
    this.deleteLabel = deleteLabel;
    this.shareLabel = shareLabel;
    this.titleLabel = titleLabel;
    this.updateLabel = updateLabel;
    // reportLabel gets the same view object as updateLabel.
    this.reportLabel = updateLabel;
  }

  public abstract void setShowCancel(@Nullable Boolean showCancel);

  public abstract void setShowDelete(@Nullable Boolean showDelete);

  public abstract void setShowShare(@Nullable Boolean showShare);

  public abstract void setShowUpdate(@Nullable Boolean showUpdate);

  /**
   * Shows or hides the report card; the same as setShowUpdate.
   */
  public void setShowReport(boolean showReport) {
    // The boolean is boxed on the way, so this path never passes null, unlike a direct
    // setShowUpdate(null).
    setShowUpdate(showReport);
  }

  public abstract void setTheftCase(@Nullable TheftCaseFormListener theftCase);

  @NonNull
  public static TheftCaseActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheftCaseActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_theft_case_actions and casts the result. attachToRoot controls whether the
    // view joins root.
    return (TheftCaseActionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theft_case_actions, root, attachToRoot, component);
  }
}
