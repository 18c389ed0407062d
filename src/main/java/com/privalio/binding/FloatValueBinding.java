/*
 * Holds a container, a track, an indicator image and an overlay view, plus two bindable floats,
 * progress and rotation, that subclasses apply through the abstract setters. No inflate method is
 * declared, so instances come only from a subclass calling the protected constructor.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FloatValueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View track;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final View overlay;

  @Bindable
  protected float mProgress;

  @Bindable
  protected float mRotation;

  protected FloatValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View track, AppCompatImageView indicator, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.track = track;
    this.indicator = indicator;
    this.overlay = overlay;
  }

  public abstract void setProgress(float progress);

  public abstract void setRotation(float rotation);
}
