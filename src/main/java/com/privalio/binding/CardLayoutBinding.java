/*
 * Holds typed references to the six views of a card layout, handing each one from the constructor
 * straight into a public final field so callers reach it without a lookup. It binds no variables
 * and declares no setters, so a subclass supplies any binding logic.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final CardView emptyStateView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  /**
   * Passes the component, root and local field count up to ViewDataBinding, then stores each view
   * as given; the fields are set once and never change.
   */
  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, ConstraintLayout bodyLayout, CardView emptyStateView, View divider,
      AppCompatTextView subtitleView, LinearLayoutCompat actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.bodyLayout = bodyLayout;
    this.emptyStateView = emptyStateView;
    this.divider = divider;
    this.subtitleView = subtitleView;
    this.actionsLayout = actionsLayout;
  }
}
