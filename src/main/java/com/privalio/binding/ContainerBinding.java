/*
 * Abstract binding for a container layout that exposes a nested StatusCardBinding and a
 * RelativeLayout; it declares no variables and only stores what the subclass constructor passes
 * in.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public final StatusCardBinding statusCard;

  public final RelativeLayout containerLayout;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusCardBinding statusCard, RelativeLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusCard = statusCard;
    this.containerLayout = containerLayout;
  }
}
