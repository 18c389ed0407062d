/*
 * Binds the fragment_frame layout: a logo and an icon image, three buttons, a button bar, a Lottie
 * animation, a ConstraintLayout, and a header and title that are themselves bindings of included
 * layouts. Screens create it through the static inflate methods and then push state through the
 * abstract setters, which a concrete subclass must implement. navigationVisible is the only state
 * with a getter here, and isNavigationVisible returns the stored field without looking at any
 * view.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.PermissionView;
import com.stella.stella.R;

public abstract class FragmentFrameBinding extends ViewDataBinding {
  public final AppCompatImageView logoImage;

  /**
   * A ProgressBarsBinding of an included layout rather than a view, so its own variables are set
   * on it directly.
   */
  public final ProgressBarsBinding header;

  /**
   * An InfoRowBinding of an included layout, not a text view; its title and button state go
   * through that binding's setters.
   */
  public final InfoRowBinding titleText;

  public final AppCompatButton primaryButton;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout container;

  public final AppCompatButton secondaryButton;

  public final LottieAnimationView animationView;

  public final LinearLayoutCompat buttonBar;

  public final AppCompatButton tertiaryButton;

  protected boolean navigationVisible;

  protected boolean loading;

  protected boolean enabled;

  protected PermissionView user;

  protected FragmentFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, ProgressBarsBinding header, InfoRowBinding titleText,
      AppCompatButton primaryButton, AppCompatImageView iconImage, ConstraintLayout container,
      AppCompatButton secondaryButton, LottieAnimationView animationView,
      LinearLayoutCompat buttonBar, AppCompatButton tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.header = header;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.container = container;
    this.secondaryButton = secondaryButton;
    this.animationView = animationView;
    this.buttonBar = buttonBar;
    this.tertiaryButton = tertiaryButton;
  }

  public boolean isNavigationVisible() {
    return this.navigationVisible;
  }

  /**
   * Each of these four setters is abstract, so what a value does to the views is decided by the
   * concrete subclass.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setEnabled(boolean enabled);

  public abstract void setVisibleFlag(boolean visibleFlag);

  public abstract void setUser(PermissionView user);

  public static FragmentFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, which is null unless one was registered
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_frame, root, attachToRoot, component);
  }
}
