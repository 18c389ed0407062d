/*
 * Binds the fragment_ride_list layout, holding six child references, a bindable loading flag and a
 * RidesLoadCallback view model. Two of the six references are nested bindings,
 * EmptyRidesCardBinding and CardButtonBinding2. inflate resolves the layout through
 * ViewDataBinding.inflateInternal and casts the result. Values reach the views through the
 * abstract setters that a subclass implements.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.ride.listener.RidesLoadCallback;
import com.stella.stella.R;

/**
 * Binding for fragment_ride_list. emptyRideCard and infoLayout are nested bindings that sit next to
 * the RecyclerView.
 */
public abstract class RideListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EmptyRidesCardBinding emptyRideCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout availabilityLayout;

  @NonNull
  public final CardButtonBinding2 infoLayout;

  /**
   * recyclerView is exposed as a plain field; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * mLoading is a primitive and reads false until set, while mViewModel reads null.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected RidesLoadCallback mViewModel;

  /**
   * Stores the six references as given after passing the component, root and local field count to
   * ViewDataBinding.
   */
  protected RideListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyRidesCardBinding emptyRideCard, AppCompatTextView titleText, ConstraintLayout availabilityLayout,
      CardButtonBinding2 infoLayout, RecyclerView recyclerView, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRideCard = emptyRideCard;
    this.titleText = titleText;
    this.availabilityLayout = availabilityLayout;
    this.infoLayout = infoLayout;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setViewModel(@Nullable RidesLoadCallback viewModel);

  @NonNull
  public static RideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is accepted; the inflated view is then returned unattached, whatever
    // attachToRoot says.
    return (RideListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ride_list, root, attachToRoot, component);
  }
}
