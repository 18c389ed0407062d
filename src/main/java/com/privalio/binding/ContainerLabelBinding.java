package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a frame container holding a linear layout. label is bindable and changes only
 * through setLabel.
 */
public abstract class ContainerLabelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @Bindable
  protected String label;

  protected ContainerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
  }

  public abstract void setLabel(@Nullable String label);
}
