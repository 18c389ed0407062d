/*
 * Typed holder for an icon-and-labels row: an image, a title text view and a subtitle text view
 * inside a LinearLayoutCompat. Title, subtitle and an enabled flag are bound variables, set
 * through abstract setters that a concrete subclass implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final LinearLayoutCompat container;

  protected String mTitle;

  protected String mSubtitle;

  /**
   * Primitive, so it starts as false until a value is assigned.
   */
  protected boolean mEnabled;

  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView,
      LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  public abstract void setTitle(String title);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSubtitle(String subtitle);
}
