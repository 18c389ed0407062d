/*
 * Holds a primary and a secondary text view with a bindable string for each. The strings are set
 * through abstract setters that a subclass implements, and setMessage offers a second route to the
 * secondary one.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  protected TwoLineTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  /**
   * An error message is shown as the secondary text.
   */
  public void setMessage(@Nullable String message) {
    // Replaces whatever secondary text was stored and passes null through unchanged.
    setSecondaryText(message);
  }
}
