/*
 * Abstract binding for a two-button layout. It holds both buttons and declares setters for their
 * two labels and for an ErrorView action model. It also adds setListener as a second entry point
 * to the action-model setter.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.ErrorView;

public abstract class DualButtonBinding extends ViewDataBinding {
  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  protected ErrorView mActionModel;

  protected String mFirstLabel;

  protected String mSecondLabel;

  protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setFirstLabel(String firstLabel);

  public abstract void setSecondLabel(String secondLabel);

  public abstract void setActionModel(ErrorView actionModel);

  /**
   * The name some screens use for setActionModel.
   */
  public void setListener(ErrorView listener) {
    // Calling the abstract setter instead of assigning mActionModel means that whatever the
    // subclass setter does also runs under this name.
    setActionModel(listener);
  }
}
