/*
 * Holds the views of layout_login_header and two strings, title and subtitle, that a concrete
 * subclass sets through abstract setters. No listener variable is declared, so backFrame, logo,
 * cntDemoBtn and the toolbar are exposed as views for the screen to wire up itself.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding base for the login header: the toolbar with its title, the back frame, the logo and
 * the demo button.
 */
public abstract class BaseToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backFrame;

  @NonNull
  public final AppCompatTextView cntDemoBtn;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * This is an androidx.appcompat Toolbar, so a screen can hand it to setSupportActionBar.
   * toolbarTitle is a separate text view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Both start null until their setters store values.
   */
  @Nullable
  protected String mTitle;

  @Nullable
  protected String mSubtitle;

  protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backFrame, AppCompatTextView cntDemoBtn, AppCompatImageView logo, Toolbar toolbar,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backFrame = backFrame;
    this.cntDemoBtn = cntDemoBtn;
    this.logo = logo;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_login_header. With attachToRoot true the header is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<BaseToolbarBinding>inflateInternal(inflater, R.layout.layout_login_header, root,
        attachToRoot, component);
  }
}
