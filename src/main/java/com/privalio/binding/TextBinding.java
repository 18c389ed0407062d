/*
 * Holds one text view and a bindable label string. The subclass implements setLabel to store the
 * string and update the view.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Null until setLabel runs; setLabel accepts null.
   */
  @Bindable
  protected String label;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setLabel(@Nullable String label);
}
