/*
 * Declares the abstract data-binding holder for layout_empty_rides_card: it keeps final references
 * to the card, the image and four text views, and its static bind methods attach a binding to a
 * view that is already inflated. A concrete subclass supplies the views through the protected
 * constructor, which also points the two alias fields at the distance and date views, so a write
 * through either name reaches the same widget.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding base for the card shown when there are no rides yet.
 */
public abstract class EmptyRidesCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView rideImgView;

  @NonNull
  public final AppCompatTextView rideNameTxtView;

  @NonNull
  public final AppCompatTextView descriptionTxtView;

  @NonNull
  public final AppCompatTextView distanceTxtView;

  @NonNull
  public final AppCompatTextView dateTxtView;

  /**
   * The names the ride list uses for distanceTxtView and dateTxtView: the same views.
   */
  @NonNull
  public final AppCompatTextView distanceValueTextView;

  @NonNull
  public final AppCompatTextView dateValueTextView;

  /**
   * The int argument is the number of observable fields the subclass watches; the views arrive
   * already looked up by the subclass.
   */
  protected EmptyRidesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView rideImgView, AppCompatTextView rideNameTxtView,
      AppCompatTextView descriptionTxtView, AppCompatTextView distanceTxtView,
      AppCompatTextView dateTxtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rideImgView = rideImgView;
    this.rideNameTxtView = rideNameTxtView;
    this.descriptionTxtView = descriptionTxtView;
    this.distanceTxtView = distanceTxtView;
    this.dateTxtView = dateTxtView;
    this.distanceValueTextView = distanceTxtView;
    this.dateValueTextView = dateTxtView;
  }

  /**
   * Passes the app-wide default component, so callers without their own DataBindingComponent use
   * this overload.
   */
  public static EmptyRidesCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyRidesCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of
    // layout_empty_rides_card.
    return (EmptyRidesCardBinding) bind(component, view, R.layout.layout_empty_rides_card);
  }
}
