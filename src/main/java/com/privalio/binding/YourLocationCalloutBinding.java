/*
 * Inflates the your_location_callout layout with no parent and binds no views or variables.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class YourLocationCalloutBinding extends ViewDataBinding {
  protected YourLocationCalloutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static YourLocationCalloutBinding inflate(LayoutInflater inflater) {
    // Takes no parent, unlike the other inflate methods here, and passes the default component on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YourLocationCalloutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root and false attach: the view comes back unattached and without layout parameters
    // from any parent.
    return ViewDataBinding.<YourLocationCalloutBinding>inflateInternal(inflater, R.layout.your_location_callout, null, false, component);
  }
}
