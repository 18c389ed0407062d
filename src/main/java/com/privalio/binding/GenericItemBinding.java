/*
 * Abstract binding for a generic list item with an action button, title and subtitle texts, an
 * icon and a container. It declares a single ProgressView variable set through setItemModel. A
 * subclass passes the five views to the constructor.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.geofence.view.ProgressView;

public abstract class GenericItemBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconView;

  public final LinearLayoutCompat itemContainer;

  public final AppCompatTextView subtitleText;

  /**
   * Declared only. This class neither reads nor writes it, and there is no getter.
   */
  protected ProgressView mItemModel;

  protected GenericItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatTextView titleText, AppCompatImageView iconView,
      LinearLayoutCompat itemContainer, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconView = iconView;
    this.itemContainer = itemContainer;
    this.subtitleText = subtitleText;
  }

  public abstract void setItemModel(ProgressView itemModel);
}
