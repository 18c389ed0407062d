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

  /**
   * The name the error screens use for contentLayout: the same view.
   */
  @NonNull
  public final LinearLayoutCompat mainErrorLinear;

  @Bindable
  protected String label;

  protected ContainerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.mainErrorLinear = contentLayout;
  }

  public abstract void setLabel(@Nullable String label);

  /**
   * Sets the error text as the label.
   */
  public void setErrorText(@Nullable String errorText) {
    setLabel(errorText);
  }

  /**
   * Sets the error message as the label.
   */
  public void setErrorMessage(@Nullable String errorMessage) {
    setLabel(errorMessage);
  }
}
