/*
 * Inflates a welcome page with a title, an image and a subtitle and exposes them as final fields.
 * It declares no variables, so the page's content is set on the views directly.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class WelcomePageBinding extends ViewDataBinding {
  /**
   * Plain TextView and ImageView fields, so callers get framework types rather than AppCompat
   * ones.
   */
  public final TextView welcomeTitle;

  public final ImageView welcomeImage;

  public final TextView welcomeSubtitle;

  protected WelcomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView welcomeTitle, ImageView welcomeImage, TextView welcomeSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeTitle = welcomeTitle;
    this.welcomeImage = welcomeImage;
    this.welcomeSubtitle = welcomeSubtitle;
  }

  public static WelcomePageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomePageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_welcome_page under root and adds it there only when attachToRoot is true.
    return ViewDataBinding.<WelcomePageBinding>inflateInternal(inflater, R.layout.fragment_welcome_page, root, attachToRoot, component);
  }
}
