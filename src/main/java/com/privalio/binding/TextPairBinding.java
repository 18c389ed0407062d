/*
 * Declares the two text labels of a row plus three bindable values: primary text, secondary text
 * and a Validator handler. The setters for these values are abstract, so a subclass decides how
 * each value reaches the views.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.Validator;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryLabel;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  /**
   * A nullable Validator kept for the subclass; nothing in this class calls it.
   */
  @Bindable
  protected Validator rideHandler;

  /**
   * Stores the labels as given after ViewDataBinding is set up; the three bindable values start
   * null.
   */
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setRideHandler(@Nullable Validator rideHandler);

  /**
   * Sets the handler for the row; the same as setRideHandler.
   */
  public void setListener(@Nullable Validator listener) {
    setRideHandler(listener);
  }

  /**
   * Sets the handler for the row; the same as setRideHandler.
   */
  public void setHandler(@Nullable Validator handler) {
    setRideHandler(handler);
  }
}
