/*
 * Declares the views and variables of the reset-password screen and leaves the setters for loading
 * and the presenter to a concrete binding. Four views get a second field that holds the very same
 * instance. Three methods are second names for existing ones: setNavigationCallbacks calls
 * setPresenter, setErrorVisible calls setLoading, and getErrorVisible returns mLoading. The static
 * inflate methods build the binding from fragment_cnt_reset.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.NavigationCallbacks;
import com.stella.stella.R;

/**
 * Binding base for the reset-password screen. The included error and header layouts, the reset
 * button and the error container each have a second name for the fragment.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {
  /**
   * The included error layout as its own binding; its views are reached through this field, not
   * through this class.
   */
  @NonNull
  public final ContainerLabelBinding errorLayout;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BaseToolbarBinding headerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * The included error layout under the name the fragment uses.
   */
  @NonNull
  public final ContainerLabelBinding cntErrorView;

  /**
   * The reset button under the name the fragment uses.
   */
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The included header under the name the fragment uses.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * The frame holding the error layout, under the name the fragment uses.
   */
  @NonNull
  public final FrameLayout errorHolderFrame;

  /**
   * The one flag behind both names: getErrorVisible reads it, and setErrorVisible goes through
   * setLoading.
   */
  protected boolean mLoading;

  /**
   * Null until a presenter is set through setPresenter or setNavigationCallbacks.
   */
  @Nullable
  protected NavigationCallbacks mPresenter;

  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerLabelBinding errorLayout,
      AppCompatButton resetButton,
      AppCompatEditText emailInput,
      FrameLayout contentFrame,
      BaseToolbarBinding headerLayout,
      ScrollView scrollView,
      FrameLayout errorContainer,
      LinearLayoutCompat rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.resetButton = resetButton;
    this.emailInput = emailInput;
    this.contentFrame = contentFrame;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.errorContainer = errorContainer;
    this.rootLayout = rootLayout;
    // The aliases are assigned from the same parameters, so each pair always names one object.
    this.cntErrorView = errorLayout;
    this.submitButton = resetButton;
    this.toolbar = headerLayout;
    this.errorHolderFrame = errorContainer;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setPresenter(@Nullable NavigationCallbacks presenter);

  /**
   * Sets the callbacks for the reset button; the same as setPresenter.
   */
  public void setNavigationCallbacks(@Nullable NavigationCallbacks navigationCallbacks) {
    setPresenter(navigationCallbacks);
  }

  /**
   * Whether the error layout is shown; the same flag as loading.
   */
  public boolean getErrorVisible() {
    // Returns mLoading as stored, which is false before any value is set.
    return mLoading;
  }

  /**
   * Shows or hides the error layout; the same as setLoading.
   */
  public void setErrorVisible(boolean errorVisible) {
    // No separate state: visibility is whatever setLoading does with the value.
    setLoading(errorVisible);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_cnt_reset. The result is a concrete subclass, since this class is
    // abstract, and it is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_cnt_reset, root, attachToRoot, component);
  }
}
