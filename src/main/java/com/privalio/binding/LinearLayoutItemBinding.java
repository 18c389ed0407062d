/*
 * Exposes the title text, subtitle text and icon of a list item inside a LinearLayoutCompat root
 * as fields. It has no variables or setters, so callers set text and images on these views
 * directly.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutItemBinding extends ViewDataBinding {
  public final AppCompatTextView titleTextView;

  public final AppCompatTextView subtitleTextView;

  public final AppCompatImageView iconImageView;

  public final LinearLayoutCompat rootLayout;

  /**
   * Stores the views found in the inflated root unchanged. _localFieldCount is passed on to the
   * base class.
   */
  protected LinearLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, AppCompatTextView subtitleTextView,
      AppCompatImageView iconImageView, LinearLayoutCompat rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.iconImageView = iconImageView;
    this.rootLayout = rootLayout;
  }
}
