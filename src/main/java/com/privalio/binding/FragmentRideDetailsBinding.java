/*
 * Abstract data binding base for the ride details layout: it holds the layout's views, two
 * included child bindings and the variable fields that a concrete subclass reads when it binds.
 * Each abstract setter is left to that subclass, which is expected to store the value in the
 * matching field and request a rebind. The static inflate methods go through the data binding
 * library, which builds the concrete binding for fragment_ride_details and returns it as this
 * type.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.ride.listener.ProgressListener;
import com.stella.stella.R;

/**
 * Binding base for the ride details screen: the map, the ride title, distance and duration,
 * the start and end addresses and the ride warning include.
 */
public abstract class FragmentRideDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView rideNameText;

  @NonNull
  public final AppCompatTextView rideDurationText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView rideDistanceText;

  @NonNull
  public final AppCompatTextView startAddressText;

  @NonNull
  public final AppCompatTextView endAddressText;

  @NonNull
  public final AppCompatTextView statsText;

  @NonNull
  public final AppCompatTextView restrictedMessageText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Included child binding; as a ViewDataBinding of its own it is rebound by the concrete
   * subclass, not here.
   */
  @NonNull
  public final RideWarningBoxBinding detailsSection;

  /**
   * The floater card that slides up with the restricted-edit message.
   */
  @NonNull
  public final ActionCardBinding contentSection;

  /**
   * These fields keep the last values passed to the setters; the concrete subclass reads them in
   * executeBindings, and null is allowed for each.
   */
  @Nullable
  protected String mRideTitle;

  @Nullable
  protected String mRideName;

  @Nullable
  protected String mRideDuration;

  @Nullable
  protected String mRideDistance;

  @Nullable
  protected String mStartAddress;

  @Nullable
  protected String mEndAddress;

  @Nullable
  protected String mStatsText;

  @Nullable
  protected String mRestrictedMessage;

  /**
   * Booleans start false until their setters run.
   */
  protected boolean mShowEmpty;

  protected boolean mShowLoading;

  protected boolean mShowMap;

  @Nullable
  protected ProgressListener mRideState;

  /**
   * Only stores the views it is given; _localFieldCount goes to ViewDataBinding, which sizes its
   * observed-field tracking with it.
   */
  protected FragmentRideDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, AppCompatTextView titleText, AppCompatTextView rideNameText,
      AppCompatTextView rideDurationText, AppCompatTextView distanceText,
      AppCompatTextView rideDistanceText, AppCompatTextView startAddressText,
      AppCompatTextView endAddressText, AppCompatTextView statsText,
      AppCompatTextView restrictedMessageText, ContentLoadingProgressBar progressBar,
      AppCompatTextView emptyText, RideWarningBoxBinding detailsSection,
      ActionCardBinding contentSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.titleText = titleText;
    this.rideNameText = rideNameText;
    this.rideDurationText = rideDurationText;
    this.distanceText = distanceText;
    this.rideDistanceText = rideDistanceText;
    this.startAddressText = startAddressText;
    this.endAddressText = endAddressText;
    this.statsText = statsText;
    this.restrictedMessageText = restrictedMessageText;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.detailsSection = detailsSection;
    this.contentSection = contentSection;
  }

  public abstract void setRideTitle(@Nullable String rideTitle);

  public abstract void setRideName(@Nullable String rideName);

  public abstract void setRideDuration(@Nullable String rideDuration);

  public abstract void setRideDistance(@Nullable String rideDistance);

  public abstract void setStartAddress(@Nullable String startAddress);

  public abstract void setEndAddress(@Nullable String endAddress);

  public abstract void setStatsText(@Nullable String statsText);

  public abstract void setRestrictedMessage(@Nullable String restrictedMessage);

  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setShowLoading(boolean showLoading);

  public abstract void setShowMap(boolean showMap);

  public abstract void setRideState(@Nullable ProgressListener rideState);

  /**
   * The one getter: it returns the last setShowMap value, or false before any call.
   */
  public boolean isShowMap() {
    return mShowMap;
  }

  @NonNull
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil holds, which can be null when none
    // is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_ride_details and binds it, returning the concrete subclass
    // for that layout cast to this base type.
    return ViewDataBinding.<FragmentRideDetailsBinding>inflateInternal(inflater, R.layout.fragment_ride_details, root,
        attachToRoot, component);
  }
}
