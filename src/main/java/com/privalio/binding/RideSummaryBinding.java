/*
 * Holds typed references to nine views of a ride summary layout: four icons, two containers, two
 * texts and a divider. The constructor hands each view straight into a public final field once
 * ViewDataBinding is set up. There are no variables or setters, so any binding logic lives in a
 * subclass.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class RideSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final LinearLayoutCompat containerStart;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatTextView textPrimary;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat containerEnd;

  @NonNull
  public final AppCompatTextView textSecondary;

  /**
   * Takes the views in the same order as the fields; swapping two arguments of the same type would
   * compile but store the wrong view.
   */
  protected RideSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconLeft, AppCompatImageView iconRight,
      LinearLayoutCompat containerStart, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      AppCompatTextView textPrimary, View divider, LinearLayoutCompat containerEnd,
      AppCompatTextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.containerStart = containerStart;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.textPrimary = textPrimary;
    this.divider = divider;
    this.containerEnd = containerEnd;
    this.textSecondary = textSecondary;
  }
}
