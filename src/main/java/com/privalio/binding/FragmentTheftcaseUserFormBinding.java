package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.theft.listener.DetailListener;
import com.hbb20.CountryPickerView;
import com.stella.stella.R;

/**
 * Form split into firstStepLayout and secondStepLayout, with an error view next to each input.
 * Per-field validity flags, an overall isValid and isSubmitting are binding variables.
 */
public abstract class FragmentTheftcaseUserFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;
  @NonNull
  public final TextView subHeaderText;
  @NonNull
  public final TextView stepText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout firstStepLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText nameInput;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameError;
  @NonNull
  public final TextView phoneLabel;
  @NonNull
  public final CountryPickerView countryPicker;
  /**
   * Declared through the imported AppCompatEditText while the other inputs use the full name; both
   * are the same type.
   */
  @NonNull
  public final AppCompatEditText phoneInput;
  @NonNull
  public final TextView phoneError;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneHint;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText emailInput;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailHint;
  @NonNull
  public final TextView emailError;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText addressInput;
  @NonNull
  public final TextView addressError;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout secondStepLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText cityInput;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cityError;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText postcodeInput;
  @NonNull
  public final TextView postcodeLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView postcodeError;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText extraInput;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView regionError;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final TextView extraLabel;
  @NonNull
  public final TextView regionLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView extraError;
  @NonNull
  public final TextView countryLabel;
  protected DetailListener mViewModel;
  /**
   * Every flag is primitive, so each starts false and its setter cannot take null.
   */
  protected boolean mIsFirstStep;
  protected boolean mIsSubmitting;
  protected boolean mIsValid;
  protected boolean mIsPhoneValid;
  protected boolean mIsEmailValid;
  protected boolean mIsNameValid;
  protected boolean mIsAddressValid;
  /**
   * Parameter order differs widely from field order. For example, phoneHint and emailHint come
   * before phoneInput, and addressInput comes after secondStepLayout. Many parameters share a type
   * (TextView, AppCompatTextView, AppCompatEditText), so passing them in field order would still
   * compile and bind the wrong views.
   */
  protected FragmentTheftcaseUserFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, TextView subHeaderText, TextView stepText,
      androidx.constraintlayout.widget.ConstraintLayout firstStepLayout,
      androidx.appcompat.widget.AppCompatEditText nameInput,
      androidx.appcompat.widget.AppCompatTextView nameError, TextView phoneLabel,
      CountryPickerView countryPicker, TextView phoneError,
      androidx.appcompat.widget.AppCompatTextView phoneHint,
      androidx.appcompat.widget.AppCompatTextView emailHint, AppCompatEditText phoneInput,
      TextView emailError, androidx.appcompat.widget.AppCompatEditText emailInput,
      TextView addressError, androidx.constraintlayout.widget.ConstraintLayout secondStepLayout,
      androidx.appcompat.widget.AppCompatEditText addressInput,
      androidx.appcompat.widget.AppCompatTextView cityError, TextView postcodeLabel,
      androidx.appcompat.widget.AppCompatEditText cityInput,
      androidx.appcompat.widget.AppCompatTextView postcodeError, TextView regionLabel,
      androidx.appcompat.widget.AppCompatTextView regionError,
      androidx.appcompat.widget.AppCompatEditText postcodeInput,
      androidx.appcompat.widget.AppCompatEditText extraInput,
      androidx.appcompat.widget.AppCompatTextView extraError, TextView extraLabel,
      TextView footerText, TextView countryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.stepText = stepText;
    this.firstStepLayout = firstStepLayout;
    this.nameInput = nameInput;
    this.nameError = nameError;
    this.phoneLabel = phoneLabel;
    this.countryPicker = countryPicker;
    this.phoneInput = phoneInput;
    this.phoneError = phoneError;
    this.phoneHint = phoneHint;
    this.emailInput = emailInput;
    this.emailHint = emailHint;
    this.emailError = emailError;
    this.addressInput = addressInput;
    this.addressError = addressError;
    this.secondStepLayout = secondStepLayout;
    this.cityInput = cityInput;
    this.cityError = cityError;
    this.postcodeInput = postcodeInput;
    this.postcodeLabel = postcodeLabel;
    this.postcodeError = postcodeError;
    this.extraInput = extraInput;
    this.regionError = regionError;
    this.footerText = footerText;
    this.extraLabel = extraLabel;
    this.regionLabel = regionLabel;
    this.extraError = extraError;
    this.countryLabel = countryLabel;
  }
  @NonNull
  public static FragmentTheftcaseUserFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentTheftcaseUserFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fragment_theftcase_user_form layout. With attachToRoot true the view is added to
    // root.
    return inflateInternal(inflater, R.layout.fragment_theftcase_user_form, root, attachToRoot, component);
  }
  /**
   * Each setter is implemented by a subclass and matches one protected field above.
   */
  public abstract void setViewModel(@Nullable DetailListener viewModel);
  public abstract void setIsFirstStep(boolean isFirstStep);
  public abstract void setIsSubmitting(boolean isSubmitting);
  public abstract void setIsValid(boolean isValid);
  public abstract void setIsPhoneValid(boolean isPhoneValid);
  public abstract void setIsEmailValid(boolean isEmailValid);
  public abstract void setIsNameValid(boolean isNameValid);
  public abstract void setIsAddressValid(boolean isAddressValid);
}
