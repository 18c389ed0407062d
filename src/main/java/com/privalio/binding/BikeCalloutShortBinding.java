/*
 * Binds the bike_callout_short layout, whose one exposed view is the message text, and declares no
 * binding variables.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class BikeCalloutShortBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageText;
  protected BikeCalloutShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
  /**
   * Convenience overload that passes the default DataBindingComponent from DataBindingUtil to the
   * two-argument form below.
   */
  @NonNull
  public static BikeCalloutShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BikeCalloutShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached
    // anywhere and the caller must add getRoot() to a container itself.
    return inflateInternal(inflater, R.layout.bike_callout_short, null, false, component);
  }
}
