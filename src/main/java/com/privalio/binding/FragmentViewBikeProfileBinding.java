/*
 * Ties the bike profile view layout to its views and to one bindable value typed
 * BikeSelectionView. The views are a header layout with an edit icon, a photo frame, a spec card,
 * and a details layout with name, make, model, year, color and vin text. inflate builds the
 * binding from fragment_view_bike_profile. The subclass implements setBikeProfile to store the
 * value and update the views. No getter exposes the stored value.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.view.BikeSelectionView;
import com.stella.stella.R;

public abstract class FragmentViewBikeProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final AppCompatTextView makeText;

  @NonNull
  public final CardView specCard;

  @NonNull
  public final LinearLayoutCompat detailsLayout;

  @NonNull
  public final AppCompatTextView modelText;

  @NonNull
  public final AppCompatTextView yearText;

  @NonNull
  public final AppCompatTextView colorText;

  @NonNull
  public final AppCompatTextView vinText;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The edit icon is a plain view field; this class sets no click handling on it.
   */
  @NonNull
  public final AppCompatImageView editIcon;

  /**
   * The bound value is an object of the view type BikeSelectionView. It is null until
   * setBikeProfile stores one.
   */
  @Bindable
  protected BikeSelectionView bikeProfile;

  /**
   * The view parameters follow the same order as the field assignments, so the Nth view argument
   * fills the Nth assigned field.
   */
  protected FragmentViewBikeProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView nameText, FrameLayout photoFrame,
      AppCompatTextView makeText, CardView specCard, LinearLayoutCompat detailsLayout,
      AppCompatTextView modelText, AppCompatTextView yearText, AppCompatTextView colorText,
      AppCompatTextView vinText, View divider, RelativeLayout headerLayout,
      AppCompatImageView editIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.photoFrame = photoFrame;
    this.makeText = makeText;
    this.specCard = specCard;
    this.detailsLayout = detailsLayout;
    this.modelText = modelText;
    this.yearText = yearText;
    this.colorText = colorText;
    this.vinText = vinText;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.editIcon = editIcon;
  }

  public abstract void setBikeProfile(@Nullable BikeSelectionView bikeProfile);

  @NonNull
  public static FragmentViewBikeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_view_bike_profile and casts the result. The cast holds only when the layout
   * maps to this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentViewBikeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentViewBikeProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_bike_profile, root, attachToRoot, component)
        ;
  }
}
