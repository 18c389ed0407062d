/*
 * Adds three click-oriented names on top of FragmentSendTheftCaseBinding, each pointing at a view
 * the parent already receives, plus the two variables a subclass binds. No view is created here:
 * the constructor hands every argument to the parent and then keeps references under the new
 * names.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.theft.listener.PageNavigationListener;

/**
 * The send-theft-case screen as its clickable views see it: the send button submits, the left
 * icon cancels and the button row retries.
 */
public abstract class TermsConsentBaseBinding extends FragmentSendTheftCaseBinding {
  @NonNull
  public final LinearLayoutCompat retryButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatImageView cancelButton;

  /**
   * Written by setChecked in the subclass.
   */
  @Nullable
  protected Boolean accepted;

  /**
   * Written by setSurveyItem in the subclass; clicks are passed to it.
   */
  @Nullable
  protected PageNavigationListener presenter;

  protected TermsConsentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView termsText, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, AppCompatButton button, ConstraintLayout contentLayout,
      LinearLayoutCompat buttonRow, AppCompatImageView checkIcon, AppCompatTextView subtitleText,
      LottieAnimationView loadingView, AppCompatImageView checkView,
      AppCompatImageView errorIcon, AppCompatTextView messageText) {
    // All thirteen views go to the parent first, so the parent's fields are set before the aliases
    // below refer to the same objects.
    super(_bindingComponent, _root, _localFieldCount, checkBox, termsText, leftIcon, rightIcon,
        button, contentLayout, buttonRow, checkIcon, subtitleText, loadingView, checkView,
        errorIcon, messageText);
    // retryButton, submitButton and cancelButton are buttonRow, button and leftIcon under other
    // names, so a listener set through either name lands on the same view.
    this.retryButton = buttonRow;
    this.submitButton = button;
    this.cancelButton = leftIcon;
  }
}
