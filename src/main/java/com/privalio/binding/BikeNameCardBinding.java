/*
 * Holds the views of layout_statistic_header and four variables that a subclass sets: two flags, a
 * Bike and a ReportCallback. inflate builds the binding from that layout, and the constructor
 * stores each view, non-null, in a final field. The variables have no getters here, so a caller
 * can't read them back through this type. The setter names differ from the field names, and which
 * setter feeds which field is up to the subclass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.dashboard.callbacks.ReportCallback;
import com.stella.stella.R;

/**
 * Binding base for the statistics header card with the bike name, its status and a loading
 * shimmer.
 */
public abstract class BikeNameCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView bikeNameCardView;

  @NonNull
  public final ConstraintLayout reportButton;

  @NonNull
  public final AppCompatTextView bikeNameText;

  @NonNull
  public final LinearLayoutCompat bottomLoaderHolder;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat topLoaderHolder;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView reportIndicator;

  /**
   * The flags are false and the references null until the subclass setters write them.
   */
  protected boolean mVisible;

  protected boolean mLoading;

  @Nullable
  protected Bike mBike;

  @Nullable
  protected ReportCallback mPresenter;

  /**
   * Each view argument lands in the field of the same name. A subclass passing them in a different
   * order would bind the wrong widget to a field of the same type, for example the two
   * LinearLayoutCompat holders.
   */
  protected BikeNameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bikeNameCardView, ConstraintLayout reportButton, AppCompatTextView bikeNameText,
      LinearLayoutCompat bottomLoaderHolder, ShimmerFrameLayout loadingShimmer,
      AppCompatImageView iconImage, View backgroundView, ConstraintLayout rootLayout,
      LinearLayoutCompat topLoaderHolder, AppCompatTextView statusText,
      AppCompatImageView reportIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeNameCardView = bikeNameCardView;
    this.reportButton = reportButton;
    this.bikeNameText = bikeNameText;
    this.bottomLoaderHolder = bottomLoaderHolder;
    this.loadingShimmer = loadingShimmer;
    this.iconImage = iconImage;
    this.backgroundView = backgroundView;
    this.rootLayout = rootLayout;
    this.topLoaderHolder = topLoaderHolder;
    this.statusText = statusText;
    this.reportIndicator = reportIndicator;
  }

  /**
   * Each setter sets one layout variable. bike and callback may be null, which clears them.
   */
  public abstract void setShowWeeklyReport(boolean showWeeklyReport);

  public abstract void setIsLoading(boolean isLoading);

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setCallback(@Nullable ReportCallback callback);

  /**
   * Uses DataBindingUtil's default component and defers to the overload below.
   */
  @NonNull
  public static BikeNameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeNameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_statistic_header into root, or only against its layout parameters if
    // attachToRoot is false, and returns the binding cast to this type.
    return ViewDataBinding.<BikeNameCardBinding>inflateInternal(inflater, R.layout.layout_statistic_header, root,
        attachToRoot, component);
  }
}
