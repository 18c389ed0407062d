/*
 * Typed holder for the frame-input layout. It keeps two included layout bindings, a submit button,
 * scroll and frame containers, an edit text, a Lottie animation view and an icon. Two bound
 * variables, an input-enabled flag and a RefreshView model, are set through abstract setters whose
 * bodies live in a concrete subclass. Instances come from the inflate helpers, which inflate the
 * layout resource and bind it in one step.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.stella.stella.R;

public abstract class FrameInputBinding extends ViewDataBinding {
  /**
   * Typed as ProgressBarsBinding, while progressInclude below is typed InfoRowBinding; choose
   * between the two by type rather than by name.
   */
  public final ProgressBarsBinding toolbarInclude;

  public final InfoRowBinding progressInclude;

  public final AppCompatButton submitButton;

  public final FrameLayout frameContainer;

  public final ScrollView scrollContainer;

  public final AppCompatEditText inputField;

  public final LottieAnimationView loadingAnimation;

  public final AppCompatImageView iconView;

  public final ConstraintLayout rootLayout;

  /**
   * Primitive, so it starts as false rather than null.
   */
  protected boolean mInputEnabled;

  protected com.privalio.bike.register.view.RefreshView mFrameModel;

  protected FrameInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarsBinding toolbarInclude, InfoRowBinding progressInclude,
      AppCompatButton submitButton, FrameLayout frameContainer, ScrollView scrollContainer,
      AppCompatEditText inputField, LottieAnimationView loadingAnimation,
      AppCompatImageView iconView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.progressInclude = progressInclude;
    this.submitButton = submitButton;
    this.frameContainer = frameContainer;
    this.scrollContainer = scrollContainer;
    this.inputField = inputField;
    this.loadingAnimation = loadingAnimation;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }

  public static FrameInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and returns the binding, and generic inference
    // casts the result to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_frame_input, root, attachToRoot, component);
  }

  public abstract void setInputEnabled(boolean inputEnabled);

  public abstract void setFrameModel(com.privalio.bike.register.view.RefreshView frameModel);
}
