package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.BikeDetailsView;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.status.BikeConnectionState;
import com.privalio.status.BikeStatusModel;
import com.stella.stella.R;

/**
 * Binding base for the bike dashboard: the bike image and detail include, the status, floater
 * and action cards, and the containers the dashboard fills with its child fragments.
 */
public abstract class BikeBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout aboutYourBikeContainer;

  @NonNull
  public final FrameLayout bikeControlContainer;

  @NonNull
  public final ConstraintLayout dashboardLayout;

  @NonNull
  public final AppCompatImageView bikeImage;

  @NonNull
  public final BikeDetailBinding bikeDetail;

  @NonNull
  public final ActionCardBinding actionCard;

  @NonNull
  public final FrameLayout notConnectedBikeDetailsContainer;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final FrameLayout rangeContainer;

  @NonNull
  public final CardButtonBinding2 rideDeletedButton;

  @NonNull
  public final FrameLayout rideListContainer;

  @NonNull
  public final InfoCardBinding2 infoCard;

  @Nullable
  protected String bikeName;

  @Nullable
  protected Bike bike;

  @Nullable
  protected CTBikeStateModel bikeState;

  @Nullable
  protected BikeStatusModel bikeStatus;

  @Nullable
  protected BikeConnectionState connectionState;

  @Nullable
  protected BikeFeatures bikeFeatures;

  @Nullable
  protected String rideTitle;

  @Nullable
  protected String rangeText;

  @Nullable
  protected String statusText;

  protected boolean rangeVisible;

  @Nullable
  protected BikeDetailsView trackListener;

  protected BikeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aboutYourBikeContainer, FrameLayout bikeControlContainer,
      ConstraintLayout dashboardLayout, AppCompatImageView bikeImage, BikeDetailBinding bikeDetail,
      ActionCardBinding actionCard, FrameLayout notConnectedBikeDetailsContainer,
      ContentLoadingProgressBar progressBar, FrameLayout rangeContainer,
      CardButtonBinding2 rideDeletedButton, FrameLayout rideListContainer, InfoCardBinding2 infoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutYourBikeContainer = aboutYourBikeContainer;
    this.bikeControlContainer = bikeControlContainer;
    this.dashboardLayout = dashboardLayout;
    this.bikeImage = bikeImage;
    this.bikeDetail = bikeDetail;
    this.actionCard = actionCard;
    this.notConnectedBikeDetailsContainer = notConnectedBikeDetailsContainer;
    this.progressBar = progressBar;
    this.rangeContainer = rangeContainer;
    this.rideDeletedButton = rideDeletedButton;
    this.rideListContainer = rideListContainer;
    this.infoCard = infoCard;
  }

  public abstract void setBikeName(@Nullable String bikeName);

  public abstract void setBike(@Nullable Bike bike);

  @Nullable
  public Bike getBike() {
    return bike;
  }

  public abstract void setBikeState(@Nullable CTBikeStateModel bikeState);

  @Nullable
  public CTBikeStateModel getBikeState() {
    return bikeState;
  }

  public abstract void setBikeStatus(@Nullable BikeStatusModel bikeStatus);

  public abstract void setConnectionState(@Nullable BikeConnectionState connectionState);

  public abstract void setBikeFeatures(@Nullable BikeFeatures bikeFeatures);

  public abstract void setRideTitle(@Nullable String rideTitle);

  public abstract void setRangeText(@Nullable String rangeText);

  public abstract void setStatusText(@Nullable String statusText);

  public abstract void setRangeVisible(boolean rangeVisible);

  public abstract void setTrackListener(@Nullable BikeDetailsView trackListener);

  @NonNull
  public static BikeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BikeBaseBinding>inflateInternal(inflater, R.layout.fragment_bike_dashboard, root,
        attachToRoot, component);
  }
}
