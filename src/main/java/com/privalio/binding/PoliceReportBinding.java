/*
 * Binds the fragment_police_report layout, storing twenty view references and five bindable
 * values. The views include a LottieAnimationView, two MaterialCardViews and an editable code
 * input. The bindable values are a StepNavigationListener view model, a Bike, a loading flag, a
 * TheftCase and a report id string. Each of the five bindable fields has a getter that returns the
 * stored field, while the setters stay abstract for a subclass to implement. Instances come from
 * inflate, which resolves the layout through ViewDataBinding.inflateInternal and casts the result.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.theft.listener.StepNavigationListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public abstract class PoliceReportBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat cards;

  /**
   * nextButton is typed AppCompatTextView, unlike backButton, submitButton and cancelButton, which
   * are AppCompatButton.
   */
  @NonNull
  public final AppCompatTextView nextButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final MaterialCardView formCard;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView reportLabel;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final MaterialCardView reportCard;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * policeLinkView is a plain LinearLayout, while the other linear containers here use
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout policeLinkView;

  @NonNull
  public final AppCompatTextView reportText;

  /**
   * codeInput is the only editable view in this binding.
   */
  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @Bindable
  protected StepNavigationListener mViewModel;

  @Bindable
  protected Bike mBike;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected TheftCase mTheftCase;

  @Bindable
  protected String mReportId;

  /**
   * The constructor assigns its twenty views in parameter order. A caller that swaps two views of
   * the same type, such as titleText and subtitleText, still compiles but wires each field to the
   * wrong view.
   */
  protected PoliceReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, LinearLayoutCompat actionsLayout, AppCompatButton backButton,
      AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayoutCompat cards,
      AppCompatTextView nextButton, AppCompatButton submitButton, MaterialCardView formCard,
      View divider, AppCompatButton cancelButton, AppCompatTextView reportLabel,
      AppCompatTextView detailText, MaterialCardView reportCard, AppCompatTextView dateText,
      LinearLayout policeLinkView, AppCompatTextView reportText, AppCompatEditText codeInput,
      AppCompatTextView errorText, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.actionsLayout = actionsLayout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cards = cards;
    this.nextButton = nextButton;
    this.submitButton = submitButton;
    this.formCard = formCard;
    this.divider = divider;
    this.cancelButton = cancelButton;
    this.reportLabel = reportLabel;
    this.detailText = detailText;
    this.reportCard = reportCard;
    this.dateText = dateText;
    this.policeLinkView = policeLinkView;
    this.reportText = reportText;
    this.codeInput = codeInput;
    this.errorText = errorText;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable StepNavigationListener viewModel);

  public abstract void setBike(@Nullable Bike bike);

  /**
   * Takes a primitive, so unlike the other setters there is no null case.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setTheftCase(@Nullable TheftCase theftCase);

  @Nullable
  public StepNavigationListener getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Bike getBike() {
    return mBike;
  }

  /**
   * Named getLoading, not isLoading. It returns the primitive field, so the result is false while
   * the field holds its default.
   */
  public boolean getLoading() {
    return mLoading;
  }

  /**
   * Returns the field as it stands, which is null until a theft case is set.
   */
  @Nullable
  public TheftCase getTheftCase() {
    return mTheftCase;
  }

  public abstract void setReportId(@Nullable String reportId);

  /**
   * Returns the stored report id, which is null until a value is assigned to mReportId.
   */
  @Nullable
  public String getReportId() {
    return mReportId;
  }

  @NonNull
  public static PoliceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoliceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on fragment_police_report producing a PoliceReportBinding subclass. root may
    // be null, in which case attachToRoot has no effect.
    return (PoliceReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_police_report, root, attachToRoot, component);
  }
}
