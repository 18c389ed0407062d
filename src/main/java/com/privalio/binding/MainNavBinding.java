/*
 * Typed holder for the main navigation layout. Inside a ConstraintLayout it holds two fragment
 * containers, a bottom navigation view, a content-loading progress bar, an included action bar
 * binding and a content LinearLayout. A single bound variable, a boxed Boolean loading flag, is
 * written through the abstract setLoading and read back through getLoading.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainerTop;

  public final FragmentContainerView fragmentContainerBottom;

  public final ConstraintLayout rootLayout;

  public final BottomNavigationView bottomNavigation;

  public final ContentLoadingProgressBar loadingBar;

  /**
   * A boxed Boolean rather than a boolean, so it can be null as well as true or false. Callers
   * that auto-unbox the value from getLoading get a NullPointerException while it is null.
   */
  protected Boolean mLoading;

  public final ActionBarBinding toolbarInclude;

  public final LinearLayout contentLayout;

  protected MainNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerTop, FragmentContainerView fragmentContainerBottom,
      ConstraintLayout rootLayout, BottomNavigationView bottomNavigation,
      ContentLoadingProgressBar loadingBar, ActionBarBinding toolbarInclude,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerTop = fragmentContainerTop;
    this.fragmentContainerBottom = fragmentContainerBottom;
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
    this.loadingBar = loadingBar;
    this.toolbarInclude = toolbarInclude;
    this.contentLayout = contentLayout;
  }

  public abstract void setLoading(Boolean loading);

  public Boolean getLoading() {
    return mLoading;
  }
}
