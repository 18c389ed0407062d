/*
 * Abstract binding for the theft-case onboarding overview layout. The layout shows a bike card
 * with image and details, a location card with a Mapbox MapView, an owner card with contact texts,
 * a report section and a footer with a next button. Each variable setter is abstract, while the
 * matching getter reads the protected field directly. So a getter reflects a value only after the
 * subclass setter has stored it in that field, and returns null before. Instances come from the
 * inflate pair with this layout id.
 */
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
 * Holds the views of fragment_theftcase_onboarding_overview and four variables, each with a getter.
 */
public abstract class FragmentTheftcaseOnboardingOverviewBinding extends ViewDataBinding {
  /**
   * The thirty-one view fields follow the order of the constructor parameters, and a subclass must
   * pass the views in that same order.
   */
  public final MaterialCardView bikeCard;

  public final AppCompatTextView bikeColorText;

  public final AppCompatTextView frameTypeText;

  public final AppCompatTextView bikeTypeText;

  public final AppCompatTextView bikeNameText;

  public final AppCompatTextView addressText;

  public final LinearLayoutCompat bikeDetailsCard;

  public final AppCompatTextView countryText;

  public final MaterialCardView locationCard;

  public final AppCompatImageView bikeImage;

  public final AppCompatTextView ownerEmailText;

  public final AppCompatTextView locationAddressText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView dateLabel;

  public final AppCompatTextView ownerPhoneText;

  public final AppCompatImageView photoPlaceholderIcon;

  public final AppCompatTextView policeTitle;

  public final AppCompatTextView detailsCount;

  public final AppCompatImageView photoPlaceholder;

  public final AppCompatTextView reportText;

  public final AppCompatImageView mapIcon;

  /**
   * Only a reference to the map. Mapbox map views need their lifecycle calls forwarded by the
   * host, and this binding makes none.
   */
  public final MapView mapView;

  public final AppCompatTextView nextButtonText;

  public final MaterialCardView nextButtonCard;

  public final MaterialCardView ownerCard;

  public final AppCompatImageView actionIcon;

  public final AppCompatTextView ownerNameText;

  public final AppCompatTextView ownerPostalCityText;

  public final AppCompatTextView footerTitle;

  public final AppCompatTextView footerSubtitle;

  public final AppCompatTextView footerAction;

  /**
   * These four fields start null and only subclass code writes them. The getters below return them
   * as they are.
   */
  protected Bike mBike;

  protected BikeType mBikeType;

  protected WizardListener mOverviewModel;

  protected TheftCase mTheftCase;

  /**
   * Thirty-four parameters: the three the base ViewDataBinding needs, then the views in field
   * order. Many share the AppCompatTextView type, so a swapped argument still compiles and only
   * shows up as text in the wrong place.
   */
  protected FragmentTheftcaseOnboardingOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView bikeCard, AppCompatTextView bikeColorText,
      AppCompatTextView frameTypeText, AppCompatTextView bikeTypeText,
      AppCompatTextView bikeNameText, AppCompatTextView addressText,
      LinearLayoutCompat bikeDetailsCard, AppCompatTextView countryText,
      MaterialCardView locationCard, AppCompatImageView bikeImage,
      AppCompatTextView ownerEmailText, AppCompatTextView locationAddressText,
      AppCompatTextView dateText, AppCompatTextView dateLabel, AppCompatTextView ownerPhoneText,
      AppCompatImageView photoPlaceholderIcon, AppCompatTextView policeTitle, AppCompatTextView detailsCount,
      AppCompatImageView photoPlaceholder, AppCompatTextView reportText, AppCompatImageView mapIcon,
      MapView mapView, AppCompatTextView nextButtonText, MaterialCardView nextButtonCard,
      MaterialCardView ownerCard, AppCompatImageView actionIcon,
      AppCompatTextView ownerNameText, AppCompatTextView ownerPostalCityText,
      AppCompatTextView footerTitle, AppCompatTextView footerSubtitle,
      AppCompatTextView footerAction) {
    // The base class receives the component, root and field count first. Each view is then stored
    // unchanged, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeCard = bikeCard;
    this.bikeColorText = bikeColorText;
    this.frameTypeText = frameTypeText;
    this.bikeTypeText = bikeTypeText;
    this.bikeNameText = bikeNameText;
    this.addressText = addressText;
    this.bikeDetailsCard = bikeDetailsCard;
    this.countryText = countryText;
    this.locationCard = locationCard;
    this.bikeImage = bikeImage;
    this.ownerEmailText = ownerEmailText;
    this.locationAddressText = locationAddressText;
    this.dateText = dateText;
    this.dateLabel = dateLabel;
    this.ownerPhoneText = ownerPhoneText;
    this.photoPlaceholderIcon = photoPlaceholderIcon;
    this.policeTitle = policeTitle;
    this.detailsCount = detailsCount;
    this.photoPlaceholder = photoPlaceholder;
    this.reportText = reportText;
    this.mapIcon = mapIcon;
    this.mapView = mapView;
    this.nextButtonText = nextButtonText;
    this.nextButtonCard = nextButtonCard;
    this.ownerCard = ownerCard;
    this.actionIcon = actionIcon;
    this.ownerNameText = ownerNameText;
    this.ownerPostalCityText = ownerPostalCityText;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerAction = footerAction;
  }

  public abstract void setBike(Bike bike);

  /**
   * Returns the last Bike a subclass stored, or null if none was stored. The call neither
   * schedules nor waits for a rebind.
   */
  public Bike getBike() {
    return mBike;
  }

  public abstract void setBikeType(BikeType bikeType);

  /**
   * Same pattern as getBike: a plain read of mBikeType with no side effects.
   */
  public BikeType getBikeType() {
    return mBikeType;
  }

  public abstract void setOverviewModel(WizardListener overviewModel);

  /**
   * Gives back the WizardListener the subclass stored. Callers should check for null before this
   * variable has been set.
   */
  public WizardListener getOverviewModel() {
    return mOverviewModel;
  }

  public abstract void setTheftCase(TheftCase theftCase);

  /**
   * Same pattern as getBike: a plain read of mTheftCase, null until a subclass stores a value.
   */
  public TheftCase getTheftCase() {
    return mTheftCase;
  }

  public static FragmentTheftcaseOnboardingOverviewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() to the four-argument overload, so callers need
    // no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheftcaseOnboardingOverviewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates fragment_theftcase_onboarding_overview and returns its binding,
    // which is added to root only when attachToRoot is true. The cast fails with
    // ClassCastException if that binding is not this type.
    return (FragmentTheftcaseOnboardingOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theftcase_onboarding_overview, root, attachToRoot, component);
  }
}
