/*
 * Holds a row layout with an icon, a label text and a value text, plus two bindable strings,
 * firstValue and secondValue. Both strings are set only through abstract setters that a subclass
 * implements; neither has a getter.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

  /**
   * The icon has no bindable value of its own here, so its state is set on the view directly.
   */
  @NonNull
  public final AppCompatImageView autoPauseIcon;

  @NonNull
  public final AppCompatTextView rowLabel;

  @NonNull
  public final AppCompatTextView rowValue;

  /**
   * Both strings start null, and their setters accept null.
   */
  @Bindable
  protected String firstValue;

  @Bindable
  protected String secondValue;

  protected TwoTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowLayout, AppCompatImageView autoPauseIcon, AppCompatTextView rowLabel,
      AppCompatTextView rowValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.autoPauseIcon = autoPauseIcon;
    this.rowLabel = rowLabel;
    this.rowValue = rowValue;
  }

  public abstract void setFirstValue(@Nullable String firstValue);

  public abstract void setSecondValue(@Nullable String secondValue);
}
