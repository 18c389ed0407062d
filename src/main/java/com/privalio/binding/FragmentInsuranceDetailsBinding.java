/*
 * Abstract base for the insurance details layout. It holds twelve references: six are bindings of
 * included layouts (header, footer, button holder and three rows) and six are plain views. It also
 * declares eleven @Bindable variables, set through abstract setters that the concrete binding
 * implements. Four protected show flags have no @Bindable and no setter here, so they get no
 * property id. inflate builds the concrete binding from fragment_insurance_details.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bike.contract.InsurancePresenter;
import com.stella.stella.R;

public abstract class FragmentInsuranceDetailsBinding extends ViewDataBinding {
  /**
   * String, Bike and boolean variables. The booleans stay false until their setter runs.
   */
  @Bindable
  protected InsurancePresenter mInsuranceState;

  @Bindable
  protected String mCoverageText;

  @Bindable
  protected String mExpiryDate;

  @Bindable
  protected String mProviderName;

  @Bindable
  protected Bike mBike;

  @Bindable
  protected boolean mClaimable;

  @Bindable
  protected boolean mExpired;

  @Bindable
  protected String mPolicyNumber;

  @Bindable
  protected boolean mFlagA;

  @Bindable
  protected boolean mAutoRenew;

  @Bindable
  protected boolean mFlagB;

  protected boolean mShowRowOne;

  protected boolean mShowRowTwo;

  protected boolean mShowRowThree;

  protected boolean mShowButtonHolder;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * IconLabelBinding appears four times, because buttonHolder and the three rows share one
   * included layout type.
   */
  @NonNull
  public final IconLabelBinding buttonHolder;

  @NonNull
  public final ForegroundCardBinding headerBinding;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final AppCompatTextView infoTitle;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ActionButtonCardBinding footerBinding;

  @NonNull
  public final IconLabelBinding rowOne;

  @NonNull
  public final IconLabelBinding rowTwo;

  @NonNull
  public final IconLabelBinding rowThree;

  /**
   * Stores views and included bindings in parameter order, twelve references in all.
   */
  protected FragmentInsuranceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIcon, FrameLayout contentFrame,
      AppCompatButton actionButton, IconLabelBinding buttonHolder,
      ForegroundCardBinding headerBinding, CardView infoCard, AppCompatTextView infoTitle,
      ConstraintLayout infoLayout, ActionButtonCardBinding footerBinding, IconLabelBinding rowOne,
      IconLabelBinding rowTwo, IconLabelBinding rowThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.contentFrame = contentFrame;
    this.actionButton = actionButton;
    this.buttonHolder = buttonHolder;
    this.headerBinding = headerBinding;
    this.infoCard = infoCard;
    this.infoTitle = infoTitle;
    this.infoLayout = infoLayout;
    this.footerBinding = footerBinding;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
  }

  public abstract void setInsuranceState(@Nullable InsurancePresenter insuranceState);

  public abstract void setCoverageText(@Nullable String coverageText);

  public abstract void setExpiryDate(@Nullable String expiryDate);

  public abstract void setProviderName(@Nullable String providerName);

  public abstract void setBike(@Nullable Bike bike);

  /**
   * The primitive boolean setters cannot receive null, unlike the object setters.
   */
  public abstract void setClaimable(boolean claimable);

  public abstract void setExpired(boolean expired);

  public abstract void setPolicyNumber(@Nullable String policyNumber);

  public abstract void setFlagA(boolean flagA);

  public abstract void setAutoRenew(boolean autoRenew);

  public abstract void setFlagB(boolean flagB);

  /**
   * Inflates with the default component.
   */
  @NonNull
  public static FragmentInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is built, and it is returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_insurance_details, root, attachToRoot, component);
  }
}
