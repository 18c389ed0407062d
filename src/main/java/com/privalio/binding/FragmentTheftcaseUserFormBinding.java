/*
 * Binds the fragment_theftcase_user_form layout, a two-step contact form. Its inputs (name, phone
 * with a country picker, email, house number, street, postal code and city) each have an error
 * text, alongside header, step, label and footer texts. Callers inflate it through the static
 * methods and push state in through the abstract setters: a DetailListener and seven boolean
 * flags. The getters read protected fields; the flags are all primitive, and the listener field
 * stays null until a subclass stores one.
 */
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
 * Per-field validity flags, an overall valid flag, submitting, firstStep and the fragment are binding
 * variables.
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
  /**
   * Every edit field is an AppCompatEditText, seven in all: name, phone, email, house number,
   * city, postal code and street.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText nameField;
  /**
   * Every AppCompatTextView field in this class is an error text, and every plain TextView is a
   * header, label, title or footer, so the declared type separates the two groups.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameError;
  @NonNull
  public final TextView phoneLabel;
  /**
   * The one view type in this form from outside the android and androidx packages, taken from the
   * com.hbb20 library.
   */
  @NonNull
  public final CountryPickerView countryPicker;
  /**
   * Declared with the imported AppCompatEditText name; it is the same class as the fully qualified
   * edit fields around it.
   */
  @NonNull
  public final AppCompatEditText phoneField;
  @NonNull
  public final TextView countryTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView phoneError;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText emailField;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailError;
  @NonNull
  public final TextView houseNumberTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText houseNumberField;
  @NonNull
  public final TextView mailTitle;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout secondStepLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText cityField;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView houseNumberError;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText postalCodeField;
  /**
   * A plain TextView label, distinct from postalCodeError, the AppCompatTextView that pairs with
   * postalCodeField.
   */
  @NonNull
  public final TextView postcodeLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cityError;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText streetField;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView postalCodeError;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final TextView extraLabel;
  @NonNull
  public final TextView regionLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView streetError;
  @NonNull
  public final TextView countryLabel;
  /**
   * Named without the m prefix the other bindings use. getFragment returns it unchanged, so it is
   * null until a subclass stores a listener.
   */
  protected DetailListener fragment;
  /**
   * Every flag is primitive, so each starts false and its setter cannot take null. The subclass
   * stores each setter's value in the field named in its getter below.
   */
  protected boolean isFirstStep;
  protected boolean isSubmitting;
  protected boolean isValid;
  protected boolean isPhoneValid;
  protected boolean isEmailValid;
  protected boolean isNameValid;
  protected boolean isAddressValid;
  /**
   * Parameter order differs widely from field order. For example, phoneError and emailError come
   * before phoneField, and houseNumberField comes after secondStepLayout. Many parameters share a type
   * (TextView, AppCompatTextView, AppCompatEditText), so passing them in field order would still
   * compile and bind the wrong views.
   */
  protected FragmentTheftcaseUserFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, TextView subHeaderText, TextView stepText,
      androidx.constraintlayout.widget.ConstraintLayout firstStepLayout,
      androidx.appcompat.widget.AppCompatEditText nameField,
      androidx.appcompat.widget.AppCompatTextView nameError, TextView phoneLabel,
      CountryPickerView countryPicker, TextView countryTitle,
      androidx.appcompat.widget.AppCompatTextView phoneError,
      androidx.appcompat.widget.AppCompatTextView emailError, AppCompatEditText phoneField,
      TextView houseNumberTitle, androidx.appcompat.widget.AppCompatEditText emailField,
      TextView mailTitle, androidx.constraintlayout.widget.ConstraintLayout secondStepLayout,
      androidx.appcompat.widget.AppCompatEditText houseNumberField,
      androidx.appcompat.widget.AppCompatTextView houseNumberError, TextView postcodeLabel,
      androidx.appcompat.widget.AppCompatEditText cityField,
      androidx.appcompat.widget.AppCompatTextView cityError, TextView regionLabel,
      androidx.appcompat.widget.AppCompatTextView postalCodeError,
      androidx.appcompat.widget.AppCompatEditText postalCodeField,
      androidx.appcompat.widget.AppCompatEditText streetField,
      androidx.appcompat.widget.AppCompatTextView streetError, TextView extraLabel,
      TextView footerText, TextView countryLabel) {
    // Only the root and the local-field count go to the base class; all view wiring happens below.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment pairs parameter and field by name, so these lines follow field order even
    // though the parameters do not. Adding a view means adding it to both lists under the same
    // name.
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.stepText = stepText;
    this.firstStepLayout = firstStepLayout;
    this.nameField = nameField;
    this.nameError = nameError;
    this.phoneLabel = phoneLabel;
    this.countryPicker = countryPicker;
    this.phoneField = phoneField;
    this.countryTitle = countryTitle;
    this.phoneError = phoneError;
    this.emailField = emailField;
    this.emailError = emailError;
    this.houseNumberTitle = houseNumberTitle;
    this.houseNumberField = houseNumberField;
    this.mailTitle = mailTitle;
    this.secondStepLayout = secondStepLayout;
    this.cityField = cityField;
    this.houseNumberError = houseNumberError;
    this.postalCodeField = postalCodeField;
    this.postcodeLabel = postcodeLabel;
    this.cityError = cityError;
    this.streetField = streetField;
    this.postalCodeError = postalCodeError;
    this.footerText = footerText;
    this.extraLabel = extraLabel;
    this.regionLabel = regionLabel;
    this.streetError = streetError;
    this.countryLabel = countryLabel;
  }
  /**
   * Default-component shortcut for the overload below.
   */
  @NonNull
  public static FragmentTheftcaseUserFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentTheftcaseUserFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_theftcase_user_form. With attachToRoot false, root only lends layout
    // parameters and the caller attaches the view.
    return inflateInternal(inflater, R.layout.fragment_theftcase_user_form, root, attachToRoot, component);
  }
  public abstract void setFragment(@Nullable DetailListener fragment);
  /**
   * Primitive parameters here and below, so a null Boolean unboxes and throws NullPointerException
   * before the setter runs. Callers holding a Boolean must resolve null first.
   */
  public abstract void setFirstStep(boolean firstStep);
  public abstract void setSubmitting(boolean submitting);
  public abstract void setValid(boolean valid);
  public abstract void setPhoneValid(boolean phoneValid);
  public abstract void setEmailValid(boolean emailValid);
  public abstract void setNameValid(boolean nameValid);
  public abstract void setAddressValid(boolean addressValid);
  /**
   * Returns the protected fragment field as is.
   */
  @Nullable
  public DetailListener getFragment() {
    return fragment;
  }
  public boolean getFirstStep() {
    return isPhoneValid;
  }
  public boolean getSubmitting() {
    return isNameValid;
  }
  public boolean getValid() {
    return isSubmitting;
  }
  public boolean getPhoneValid() {
    return isFirstStep;
  }
  public boolean getEmailValid() {
    return isEmailValid;
  }
  public boolean getNameValid() {
    return isAddressValid;
  }
  public boolean getAddressValid() {
    return isValid;
  }
}
