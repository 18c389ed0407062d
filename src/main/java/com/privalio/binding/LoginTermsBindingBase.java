/*
 * Declares the views and variables of the privacy agreement screen and leaves the variable setters
 * to a concrete binding. The constructor stores each view under its layout name; the skip button
 * and the terms link are also stored under a second name, so both fields always point to the same
 * view. setListener and setShowCheckboxError only forward to the abstract setters. The static
 * inflate methods create the binding from fragment_privacy_agreement through the data binding
 * library.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.PrivacyCallbacks;
import com.stella.stella.R;

/**
 * Binding base for the privacy agreement screen. The skip button is the accept button and the
 * terms link is the description text, so each has a second name for the fragment.
 */
public abstract class LoginTermsBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView termsLink;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final AppCompatTextView signInLink;

  @NonNull
  public final AppCompatCheckBox privacyCheckbox;

  @NonNull
  public final AppCompatTextView checkboxText;

  @NonNull
  public final ConstraintLayout registerLink;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The skip button under the name the fragment uses.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  /**
   * The terms link under the name the fragment uses.
   */
  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Boxed so it can be null before any value is set; setShowCheckboxError always passes a non-null
   * value.
   */
  @Nullable
  protected Boolean termsAccepted;

  /**
   * Receives the screen's click callbacks; it is null until setLoginActions or setListener runs.
   */
  @Nullable
  protected PrivacyCallbacks loginActions;

  protected LoginTermsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView termsLink,
      AppCompatImageView icon,
      AppCompatImageView image,
      AppCompatButton skipButton,
      AppCompatTextView signInLink,
      AppCompatCheckBox privacyCheckbox,
      AppCompatTextView checkboxText,
      ConstraintLayout registerLink,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsLink = termsLink;
    this.icon = icon;
    this.image = image;
    this.skipButton = skipButton;
    this.signInLink = signInLink;
    this.privacyCheckbox = privacyCheckbox;
    this.checkboxText = checkboxText;
    this.registerLink = registerLink;
    this.titleText = titleText;
    // The aliases share the instances passed in, so any change made through acceptButton also
    // shows on skipButton.
    this.acceptButton = skipButton;
    this.descriptionText = termsLink;
  }

  public abstract void setTermsAccepted(@Nullable Boolean termsAccepted);

  public abstract void setLoginActions(@Nullable PrivacyCallbacks loginActions);

  /**
   * Sets the callbacks for the screen's links and buttons; the same as setLoginActions.
   */
  public void setListener(@Nullable PrivacyCallbacks listener) {
    setLoginActions(listener);
  }

  /**
   * Shows or hides the error under the checkbox; the same as setTermsAccepted.
   */
  public void setShowCheckboxError(boolean showCheckboxError) {
    // The boolean is boxed into the Boolean that the abstract setter takes.
    setTermsAccepted(showCheckboxError);
  }

  @NonNull
  public static LoginTermsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginTermsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is a concrete subclass, since this class is abstract; root and
    // attachToRoot work as they do for LayoutInflater.inflate.
    return ViewDataBinding.<LoginTermsBindingBase>inflateInternal(inflater, R.layout.fragment_privacy_agreement, root, attachToRoot, component);
  }
}
