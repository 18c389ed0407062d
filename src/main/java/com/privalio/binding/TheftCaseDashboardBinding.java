/*
 * Inflates the theft case dashboard and keeps its cards, auto-resizing texts, labels, buttons and
 * footer as final fields. Seven variables feed it: a Bike, a TheftCase, a loading flag, status, ID
 * and title strings, and a DialogListener. Their setters are abstract and left to a subclass.
 * Three getters return the protected fields as held, and setTfFormState forwards to
 * setTheftFormState.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.theft.listener.DialogListener;
import com.google.android.material.card.MaterialCardView;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.stella.stella.R;

public abstract class TheftCaseDashboardBinding extends ViewDataBinding {
  public final MaterialCardView statusCard;

  public final AutoResizeTextView titleText;

  public final AutoResizeTextView subtitleText;

  public final AppCompatButton primaryButton;

  public final MaterialCardView infoCard;

  public final View infoDivider;

  public final AppCompatTextView distanceText;

  public final AppCompatTextView dateText;

  public final AppCompatImageView caseIcon;

  public final CardView detailCard;

  public final AppCompatTextView detailText;

  public final LinearLayoutCompat detailContainer;

  public final MaterialCardView actionCard;

  public final AppCompatImageView actionIcon;

  public final AppCompatTextView ownerLabel;

  public final AppCompatTextView ownerValue;

  public final AppCompatTextView serialLabel;

  public final AppCompatTextView serialValue;

  public final AppCompatTextView modelLabel;

  public final AppCompatTextView modelValue;

  public final AppCompatTextView colorValue;

  public final ConstraintLayout contentLayout;

  public final LinearLayout footerLayout;

  public final AppCompatTextView footerText;

  public final AppCompatTextView footerDate;

  public final AppCompatTextView footerStatus;

  public final AppCompatButton retryButton;

  protected Bike bike;

  /**
   * A primitive, so it starts false and can't be null, unlike the object fields here, which start
   * null.
   */
  protected boolean loading;

  protected String caseStatus;

  protected String caseId;

  protected TheftCase theftCase;

  protected String caseTitle;

  /**
   * Protected so the subclass can keep the listener; setTfFormState reaches it only through
   * setTheftFormState.
   */
  protected DialogListener theftFormState;

  /**
   * Twenty-seven views arrive in a fixed order; swapping two of the same type compiles but binds
   * the wrong widget.
   */
  protected TheftCaseDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView statusCard, AutoResizeTextView titleText, AutoResizeTextView subtitleText,
      AppCompatButton primaryButton, MaterialCardView infoCard, View infoDivider,
      AppCompatTextView distanceText, AppCompatTextView dateText, AppCompatImageView caseIcon,
      CardView detailCard, AppCompatTextView detailText, LinearLayoutCompat detailContainer,
      MaterialCardView actionCard, AppCompatImageView actionIcon, AppCompatTextView ownerLabel,
      AppCompatTextView ownerValue, AppCompatTextView serialLabel, AppCompatTextView serialValue,
      AppCompatTextView modelLabel, AppCompatTextView modelValue, AppCompatTextView colorValue,
      ConstraintLayout contentLayout, LinearLayout footerLayout, AppCompatTextView footerText,
      AppCompatTextView footerDate, AppCompatTextView footerStatus, AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusCard = statusCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.infoCard = infoCard;
    this.infoDivider = infoDivider;
    this.distanceText = distanceText;
    this.dateText = dateText;
    this.caseIcon = caseIcon;
    this.detailCard = detailCard;
    this.detailText = detailText;
    this.detailContainer = detailContainer;
    this.actionCard = actionCard;
    this.actionIcon = actionIcon;
    this.ownerLabel = ownerLabel;
    this.ownerValue = ownerValue;
    this.serialLabel = serialLabel;
    this.serialValue = serialValue;
    this.modelLabel = modelLabel;
    this.modelValue = modelValue;
    this.colorValue = colorValue;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerDate = footerDate;
    this.footerStatus = footerStatus;
    this.retryButton = retryButton;
  }

  public abstract void setBike(Bike bike);

  /**
   * Returns the field as held, which is null until something assigns it.
   */
  public Bike getBike() {
    return bike;
  }

  public abstract void setCaseTitle(String caseTitle);

  public abstract void setLoading(boolean loading);

  public abstract void setCaseStatus(String caseStatus);

  public abstract void setTheftCase(TheftCase theftCase);

  /**
   * Returns the stored TheftCase reference itself, or null if none was stored.
   */
  public TheftCase getTheftCase() {
    return theftCase;
  }

  public abstract void setCaseId(String caseId);

  /**
   * Returns the stored string, or null if it was never set.
   */
  public String getCaseId() {
    return caseId;
  }

  public abstract void setTheftFormState(DialogListener theftFormState);

  /**
   * Sets the listener for the card's dialogs; the same as setTheftFormState.
   */
  public void setTfFormState(DialogListener tfFormState) {
    setTheftFormState(tfFormState);
  }

  public static TheftCaseDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheftCaseDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_theft_case_dashboard; attachToRoot true adds the view to root, and false
    // leaves that to the caller.
    return ViewDataBinding.<TheftCaseDashboardBinding>inflateInternal(inflater, R.layout.fragment_theft_case_dashboard, root, attachToRoot, component);
  }
}
