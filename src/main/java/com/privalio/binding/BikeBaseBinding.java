/*
 * Holds the views of the fragment_bike_dashboard layout and the variables that drive them, as the
 * abstract type a concrete binding extends. inflate creates the binding from that layout, and the
 * constructor receives every view as already inflated and keeps it in a final field. bikeDetail,
 * actionCard, cardButton and toolbar are themselves bindings of included layouts, so their inner
 * views and variables are reached through them. Data goes in only through the abstract setters,
 * which a subclass implements by writing the protected fields that the getters here read back.
 */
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

  /**
   * This is a binding, not a view: the included layout's own widgets and its setters are reached
   * through it, for example through its public fields.
   */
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
  public final CardButtonBinding2 cardButton;

  @NonNull
  public final FrameLayout rideListContainer;

  @NonNull
  public final InfoCardBinding2 toolbar;

  /**
   * The frame that follows errorVisible with the floater's actions.
   */
  @NonNull
  public final FrameLayout floatrView;

  /**
   * Every variable field is null until a subclass setter writes it. The getters return the stored
   * value unchanged, so a caller can read back what was last set.
   */
  @Nullable
  protected String batteryLabel;

  @Nullable
  protected Bike bike;

  @Nullable
  protected CTBikeStateModel bikeState;

  @Nullable
  protected BikeStatusModel connectionStatus;

  @Nullable
  protected BikeConnectionState bleStatus;

  @Nullable
  protected BikeFeatures features;

  @Nullable
  protected String floatrSubtitle;

  @Nullable
  protected String floatrButtonText;

  @Nullable
  protected String floatrTitle;

  /**
   * This is a primitive, so it is false before setErrorVisible runs, and getErrorVisible then
   * returns false rather than null.
   */
  protected boolean errorVisible;

  @Nullable
  protected BikeDetailsView callbacks;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored one to one in the matching final fields, so the order of the parameters
   * must match the call that creates the binding.
   */
  protected BikeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aboutYourBikeContainer, FrameLayout bikeControlContainer,
      ConstraintLayout dashboardLayout, AppCompatImageView bikeImage, BikeDetailBinding bikeDetail,
      ActionCardBinding actionCard, FrameLayout notConnectedBikeDetailsContainer,
      ContentLoadingProgressBar progressBar, FrameLayout rangeContainer,
      CardButtonBinding2 cardButton, FrameLayout rideListContainer, InfoCardBinding2 toolbar,
      FrameLayout floatrView) {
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
    this.cardButton = cardButton;
    this.rideListContainer = rideListContainer;
    this.toolbar = toolbar;
    this.floatrView = floatrView;
  }

  @Nullable
  public String getBatteryLabel() {
    return batteryLabel;
  }

  @Nullable
  public BikeStatusModel getConnectionStatus() {
    return connectionStatus;
  }

  @Nullable
  public BikeConnectionState getBleStatus() {
    return bleStatus;
  }

  @Nullable
  public BikeFeatures getFeatures() {
    return features;
  }

  @Nullable
  public String getFloatrTitle() {
    return floatrTitle;
  }

  @Nullable
  public String getFloatrSubtitle() {
    return floatrSubtitle;
  }

  @Nullable
  public String getFloatrButtonText() {
    return floatrButtonText;
  }

  /**
   * Returns false until a subclass setter has stored true.
   */
  public boolean getErrorVisible() {
    return errorVisible;
  }

  @Nullable
  public BikeDetailsView getCallbacks() {
    return callbacks;
  }

  /**
   * The setters are left to the concrete binding, which decides how each value reaches the views.
   * Every parameter except the boolean is nullable, so passing null clears that variable.
   */
  public abstract void setBatteryLabel(@Nullable String batteryLabel);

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

  public abstract void setConnectionStatus(@Nullable BikeStatusModel connectionStatus);

  public abstract void setBleStatus(@Nullable BikeConnectionState bleStatus);

  public abstract void setFeatures(@Nullable BikeFeatures features);

  public abstract void setFloatrSubtitle(@Nullable String floatrSubtitle);

  public abstract void setFloatrButtonText(@Nullable String floatrButtonText);

  public abstract void setFloatrTitle(@Nullable String floatrTitle);

  public abstract void setErrorVisible(boolean errorVisible);

  public abstract void setCallbacks(@Nullable BikeDetailsView callbacks);

  /**
   * Takes the process-wide default component from DataBindingUtil, then defers to the
   * four-argument overload.
   */
  @NonNull
  public static BikeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_bike_dashboard and returns the binding for it as this type.
   * If attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  @Deprecated
  public static BikeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BikeBaseBinding>inflateInternal(inflater, R.layout.fragment_bike_dashboard, root,
        attachToRoot, component);
  }
}
