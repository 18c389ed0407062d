/*
 * Ties the theft case cancel layout to its views and to one bindable SummaryListener. The views
 * include a root and an action ConstraintLayout, a MaterialCardView with reason text, a
 * confirmation checkbox, and date, cancel, status and submit text. There are also a bike icon and
 * an info card. inflate builds the binding from fragment_theft_case_cancel. The subclass
 * implements setTheftCase to store the listener and refresh the views, and no getter reads it
 * back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.privalio.theft.listener.SummaryListener;
import com.stella.stella.R;

public abstract class FragmentTheftCaseCancelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This is a MaterialCardView, unlike the plain CardView infoCard, so Material-only calls such as
   * setStrokeColor work on this card alone.
   */
  @NonNull
  public final MaterialCardView reasonCard;

  @NonNull
  public final AppCompatTextView reasonText;

  /**
   * Its checked state is not a bindable field of this class, so callers read it from the view
   * itself.
   */
  @NonNull
  public final AppCompatCheckBox confirmCheck;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView bikeIcon;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatTextView submitText;

  @Bindable
  protected SummaryListener theftCase;

  /**
   * The view parameters follow the same order as the assignments below, one field per argument.
   */
  protected FragmentTheftCaseCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, View divider, AppCompatTextView titleText,
      MaterialCardView reasonCard, AppCompatTextView reasonText, AppCompatCheckBox confirmCheck,
      AppCompatTextView dateText, AppCompatTextView cancelText, AppCompatTextView statusText,
      AppCompatImageView bikeIcon, CardView infoCard, ConstraintLayout actionLayout,
      AppCompatTextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.titleText = titleText;
    this.reasonCard = reasonCard;
    this.reasonText = reasonText;
    this.confirmCheck = confirmCheck;
    this.dateText = dateText;
    this.cancelText = cancelText;
    this.statusText = statusText;
    this.bikeIcon = bikeIcon;
    this.infoCard = infoCard;
    this.actionLayout = actionLayout;
    this.submitText = submitText;
  }

  public abstract void setTheftCase(@Nullable SummaryListener theftCase);

  @NonNull
  public static FragmentTheftCaseCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_theft_case_cancel and casts; the cast holds only if that layout maps to this
   * binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentTheftCaseCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTheftCaseCancelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theft_case_cancel, root, attachToRoot, component)
        ;
  }
}
