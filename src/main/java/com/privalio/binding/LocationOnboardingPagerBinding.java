/*
 * Inflates one page of the location onboarding pager: a nested SectionBinding header above a card
 * with an icon, a title and a description. It declares no variables, so callers fill the views
 * directly. The title and the description are each exposed under two field names that refer to the
 * same view.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class LocationOnboardingPagerBinding extends ViewDataBinding {
  public final SectionBinding locationHeader;

  public final ConstraintLayout pagerContent;

  public final CardView pagerCard;

  public final AppCompatTextView pagerTitle;

  /**
   * The title under the name the adapter uses.
   */
  @NonNull
  public final AppCompatTextView locationOnBoardingPagerTitle;

  public final AppCompatImageView pagerIcon;

  public final AppCompatTextView pagerDescription;

  /**
   * The description under the name the adapter uses.
   */
  @NonNull
  public final AppCompatTextView locationOnBoardingPagerDesc;

  protected LocationOnboardingPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SectionBinding locationHeader, ConstraintLayout pagerContent,
      CardView pagerCard, AppCompatTextView pagerTitle, AppCompatImageView pagerIcon,
      AppCompatTextView pagerDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationHeader = locationHeader;
    this.pagerContent = pagerContent;
    this.pagerCard = pagerCard;
    this.pagerTitle = pagerTitle;
    // Same reference as pagerTitle, and both fields are final, so a change made through either
    // name shows in one widget.
    this.locationOnBoardingPagerTitle = pagerTitle;
    this.pagerIcon = pagerIcon;
    this.pagerDescription = pagerDescription;
    // Like the title alias, set from the same constructor argument as pagerDescription.
    this.locationOnBoardingPagerDesc = pagerDescription;
  }

  public static LocationOnboardingPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationOnboardingPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the page view is added to root now or returned for the caller
    // to place.
    return ViewDataBinding.<LocationOnboardingPagerBinding>inflateInternal(inflater, R.layout.layout_item_location_onboarding_pager, root, attachToRoot, component);
  }
}
