package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.feature.theft.listener.TheftCaseBikeFormListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

/**
 * Binding for fragment_theftcase_bike_form. It holds three RecyclerViews, and nothing here sets
 * their adapters or layout managers. The caller must supply both before any items appear.
 */
public abstract class FragmentTheftcaseBikeFormBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView bikeNameTextView;

  public final AppCompatTextView bikeModelTextView;

  public final AppCompatTextView bikeIdTextView;

  public final AppCompatTextView stateTextView;

  public final AppCompatTextView timeTextView;

  public final AppCompatTextView dateTextView;

  public final RecyclerView detailsRecyclerView;

  public final MaterialCardView detailsCard;

  public final LinearLayoutCompat detailsLayout;

  public final MaterialCardView photoCard;

  public final AppCompatImageView photoImageView;

  public final AppCompatTextView addressTextView;

  public final RecyclerView addressRecyclerView;

  public final AppCompatTextView descriptionTextView;

  public final AppCompatTextView notesTextView;

  public final RecyclerView contactRecyclerView;

  public final MaterialCardView contactCard;

  public final AppCompatImageView closeImageView;

  public final AppCompatTextView footerTextView;

  /**
   * Layout variables. bike, title and viewModel reach the views only through their setters, which
   * the concrete binding implements.
   */
  protected Bike bike;

  protected String title;

  protected TheftCaseBikeFormListener viewModel;

  protected FragmentTheftcaseBikeFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView bikeNameTextView,
      AppCompatTextView bikeModelTextView, AppCompatTextView bikeIdTextView,
      AppCompatTextView stateTextView, AppCompatTextView timeTextView,
      AppCompatTextView dateTextView, RecyclerView detailsRecyclerView,
      MaterialCardView detailsCard, LinearLayoutCompat detailsLayout, MaterialCardView photoCard,
      AppCompatImageView photoImageView, AppCompatTextView addressTextView,
      RecyclerView addressRecyclerView, AppCompatTextView descriptionTextView,
      AppCompatTextView notesTextView, RecyclerView contactRecyclerView,
      MaterialCardView contactCard, AppCompatImageView closeImageView,
      AppCompatTextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bikeNameTextView = bikeNameTextView;
    this.bikeModelTextView = bikeModelTextView;
    this.bikeIdTextView = bikeIdTextView;
    this.stateTextView = stateTextView;
    this.timeTextView = timeTextView;
    this.dateTextView = dateTextView;
    this.detailsRecyclerView = detailsRecyclerView;
    this.detailsCard = detailsCard;
    this.detailsLayout = detailsLayout;
    this.photoCard = photoCard;
    this.photoImageView = photoImageView;
    this.addressTextView = addressTextView;
    this.addressRecyclerView = addressRecyclerView;
    this.descriptionTextView = descriptionTextView;
    this.notesTextView = notesTextView;
    this.contactRecyclerView = contactRecyclerView;
    this.contactCard = contactCard;
    this.closeImageView = closeImageView;
    this.footerTextView = footerTextView;
  }

  public abstract void setBike(Bike bike);

  public abstract void setTitle(String title);

  public abstract void setViewModel(TheftCaseBikeFormListener viewModel);

  /**
   * Inflates fragment_theftcase_bike_form with the default binding component.
   */
  public static FragmentTheftcaseBikeFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component on each call is deprecated; prefer the three-argument overload.
   */
  @Deprecated
  public static FragmentTheftcaseBikeFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theftcase_bike_form, root, attachToRoot, component);
  }
}
