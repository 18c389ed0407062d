/*
 * Pairs an included button-card binding with the RelativeLayout root of its layout and exposes
 * both as fields for subclasses. It declares no variables or setters.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
  public final ButtonCardBinding buttonCard;

  public final RelativeLayout rootLayout;

  protected RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonCardBinding buttonCard, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCard = buttonCard;
    this.rootLayout = rootLayout;
  }
}
