/*
 * Holds two labels and declares setters for their texts and a MessageView state; dataValue is a
 * second name for the secondary label.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.callbacks.MessageView;

public abstract class StatusTextBinding extends ViewDataBinding {
  public final AppCompatTextView primaryLabel;

  public final AppCompatTextView secondaryLabel;

  /**
   * The name the dealer card uses for secondaryLabel: the same view.
   */
  public final AppCompatTextView dataValue;

  protected String primaryText;

  protected String secondaryText;

  /**
   * Protected so a subclass can keep the MessageView its setter receives.
   */
  protected MessageView statusState;

  protected StatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    // Both fields are final and take the same argument, so they always refer to one view.
    this.dataValue = secondaryLabel;
  }

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  public abstract void setStatusState(MessageView statusState);
}
