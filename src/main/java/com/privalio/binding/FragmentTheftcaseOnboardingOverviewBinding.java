package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.theft.listener.WizardListener;
import com.google.android.material.card.MaterialCardView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

/**
 * Holds the views of fragment_theftcase_onboarding_overview and four variables. Getters exist for
 * the bike, the bike type and the theft case, but not for the overview model.
 */
public abstract class FragmentTheftcaseOnboardingOverviewBinding extends ViewDataBinding {
  public final MaterialCardView headerCard;

  public final AppCompatTextView headerTitle;

  public final AppCompatTextView headerSubtitle;

  public final AppCompatTextView bikeTypeText;

  public final AppCompatTextView bikeNameText;

  public final AppCompatTextView bikeModelText;

  public final LinearLayoutCompat detailsLayout;

  public final AppCompatTextView serialText;

  public final MaterialCardView locationCard;

  public final AppCompatImageView locationIcon;

  public final AppCompatTextView locationText;

  public final AppCompatTextView locationAddressText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView dateLabel;

  public final AppCompatTextView timeText;

  public final AppCompatImageView timeIcon;

  public final AppCompatTextView policeTitle;

  public final AppCompatTextView policeText;

  public final AppCompatImageView policeIcon;

  public final AppCompatTextView reportText;

  public final AppCompatImageView mapIcon;

  /**
   * A Mapbox MapView must receive the host's lifecycle calls. This binding only stores the
   * reference and forwards none of them.
   */
  public final MapView mapView;

  public final AppCompatTextView mapLabel;

  public final MaterialCardView actionCard;

  public final MaterialCardView secondaryCard;

  public final AppCompatImageView actionIcon;

  public final AppCompatTextView actionTitle;

  public final AppCompatTextView actionSubtitle;

  public final AppCompatTextView footerTitle;

  public final AppCompatTextView footerSubtitle;

  public final AppCompatTextView footerAction;

  /**
   * These fields are null until their setters store a value, so callers of the getters must handle
   * null.
   */
  protected Bike mBike;

  protected BikeType mBikeType;

  protected WizardListener mOverviewModel;

  protected TheftCase mTheftCase;

  protected FragmentTheftcaseOnboardingOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView headerCard, AppCompatTextView headerTitle,
      AppCompatTextView headerSubtitle, AppCompatTextView bikeTypeText,
      AppCompatTextView bikeNameText, AppCompatTextView bikeModelText,
      LinearLayoutCompat detailsLayout, AppCompatTextView serialText,
      MaterialCardView locationCard, AppCompatImageView locationIcon,
      AppCompatTextView locationText, AppCompatTextView locationAddressText,
      AppCompatTextView dateText, AppCompatTextView dateLabel, AppCompatTextView timeText,
      AppCompatImageView timeIcon, AppCompatTextView policeTitle, AppCompatTextView policeText,
      AppCompatImageView policeIcon, AppCompatTextView reportText, AppCompatImageView mapIcon,
      MapView mapView, AppCompatTextView mapLabel, MaterialCardView actionCard,
      MaterialCardView secondaryCard, AppCompatImageView actionIcon,
      AppCompatTextView actionTitle, AppCompatTextView actionSubtitle,
      AppCompatTextView footerTitle, AppCompatTextView footerSubtitle,
      AppCompatTextView footerAction) {
    // The thirty-one views must be passed in this exact parameter order. Many share a type, so a
    // swapped pair would compile but bind the wrong widget.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.bikeTypeText = bikeTypeText;
    this.bikeNameText = bikeNameText;
    this.bikeModelText = bikeModelText;
    this.detailsLayout = detailsLayout;
    this.serialText = serialText;
    this.locationCard = locationCard;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.locationAddressText = locationAddressText;
    this.dateText = dateText;
    this.dateLabel = dateLabel;
    this.timeText = timeText;
    this.timeIcon = timeIcon;
    this.policeTitle = policeTitle;
    this.policeText = policeText;
    this.policeIcon = policeIcon;
    this.reportText = reportText;
    this.mapIcon = mapIcon;
    this.mapView = mapView;
    this.mapLabel = mapLabel;
    this.actionCard = actionCard;
    this.secondaryCard = secondaryCard;
    this.actionIcon = actionIcon;
    this.actionTitle = actionTitle;
    this.actionSubtitle = actionSubtitle;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerAction = footerAction;
  }

  public abstract void setBike(Bike bike);

  /**
   * Returns mBike as it is, which is null before setBike stores one.
   */
  public Bike getBike() {
    return mBike;
  }

  public abstract void setBikeType(BikeType bikeType);

  public BikeType getBikeType() {
    return mBikeType;
  }

  public abstract void setOverviewModel(WizardListener overviewModel);

  public abstract void setTheftCase(TheftCase theftCase);

  /**
   * Returns mTheftCase as it is, which is null before setTheftCase stores one.
   */
  public TheftCase getTheftCase() {
    return mTheftCase;
  }

  public static FragmentTheftcaseOnboardingOverviewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component set for the whole application.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheftcaseOnboardingOverviewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // This cast holds only while fragment_theftcase_onboarding_overview is bound to this binding
    // class.
    return (FragmentTheftcaseOnboardingOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theftcase_onboarding_overview, root, attachToRoot, component);
  }
}
