/*
 * Binds the fragment_register_bike_activation_code layout: an edit text inside a frame, a text
 * view, four buttons, a scroll view, three linear layouts and four bindings of included layouts.
 * Screens feed it busy, valid and bike through the abstract setters and can read busy back with
 * isBusy. How each value changes the views is left to the concrete subclass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.UserDetailView;
import com.stella.stella.R;

public abstract class FragmentRegisterBikeActivationCodeBinding extends ViewDataBinding {
  public final AppCompatEditText codeInput;

  public final AppCompatTextView codeText;

  public final FrameLayout inputContainer;

  /**
   * toolbar, helpLayout, progressInfo and errorView are bindings of included layouts, so their
   * own variables are set through them.
   */
  public final ProgressBarsBinding toolbar;

  /**
   * Submit, cancel, scan and retry are exposed directly; this class attaches no click listeners to
   * them.
   */
  public final AppCompatButton submitButton;

  public final AppCompatButton cancelButton;

  public final FrameBinding helpLayout;

  public final LinearLayoutCompat formLayout;

  public final ScrollView scrollView;

  public final AppCompatButton scanButton;

  /**
   * An InfoRowBinding, so text for its action button goes through setButtonText, which stores it
   * as the title, and a status view goes through setListener or setHandler.
   */
  public final InfoRowBinding progressInfo;

  public final LinearLayoutCompat infoLayout;

  public final TwoLineTextBinding2 errorView;

  public final LinearLayoutCompat contentLayout;

  public final AppCompatButton retryButton;

  /**
   * Starts false as a Java boolean default; isBusy returns it as stored.
   */
  protected boolean busy;

  /**
   * Has no getter here; only a subclass or code in this package can read it back.
   */
  protected boolean valid;

  protected UserDetailView bike;

  protected FragmentRegisterBikeActivationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText codeInput, AppCompatTextView codeText,
      FrameLayout inputContainer, ProgressBarsBinding toolbar, AppCompatButton submitButton,
      AppCompatButton cancelButton, FrameBinding helpLayout, LinearLayoutCompat formLayout,
      ScrollView scrollView, AppCompatButton scanButton, InfoRowBinding progressInfo,
      LinearLayoutCompat infoLayout, TwoLineTextBinding2 errorView, LinearLayoutCompat contentLayout,
      AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.codeText = codeText;
    this.inputContainer = inputContainer;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.helpLayout = helpLayout;
    this.formLayout = formLayout;
    this.scrollView = scrollView;
    this.scanButton = scanButton;
    this.progressInfo = progressInfo;
    this.infoLayout = infoLayout;
    this.errorView = errorView;
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
  }

  /**
   * Returns the stored flag only and does not inspect any view.
   */
  public boolean isBusy() {
    return this.busy;
  }

  public abstract void setBusy(boolean busy);

  public abstract void setValid(boolean valid);

  public abstract void setBike(UserDetailView bike);

  public static FragmentRegisterBikeActivationCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBikeActivationCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters; the returned binding's
    // getRoot is the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_bike_activation_code, root, attachToRoot, component);
  }
}
