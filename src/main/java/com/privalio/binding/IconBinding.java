/*
 * Holds a FrameLayout and an image view, plus left and right drawables and an icon size passed in
 * through abstract setters. No getters are declared, so the values are read only from a subclass
 * or this package.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  public final FrameLayout holderBar;

  public final AppCompatImageView image;

  protected Drawable leftIcon;

  protected Drawable rightIcon;

  /**
   * A plain int, so it is 0 until a size is stored; no unit is fixed here.
   */
  protected int iconSize;

  protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout holderBar, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderBar = holderBar;
    this.image = image;
  }

  public abstract void setLeftIcon(Drawable leftIcon);

  public abstract void setRightIcon(Drawable rightIcon);

  public abstract void setIconSize(int iconSize);
}
