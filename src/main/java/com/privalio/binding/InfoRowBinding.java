package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.BaseView;

/**
 * Row binding that FragmentFrameBinding and FragmentRegisterBikeActivationCodeBinding hold for an
 * included layout. It has no inflate method of its own.
 */
public abstract class InfoRowBinding extends ViewDataBinding {
  public final FrameLayout row;

  /**
   * The name the activation screen uses for row: the same view.
   */
  public final FrameLayout toolbar;

  public final AppCompatButton actionButton;

  public final AppCompatImageView icon;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  /**
   * Each variable is written only by its abstract setter. The string variables and status are
   * null, and expanded is false, until those setters run.
   */
  protected String title;

  protected String subtitle;

  protected boolean expanded;

  protected String value;

  protected BaseView status;

  /**
   * Starts true, so the action button stays enabled until a screen turns it off.
   */
  protected boolean buttonEnabled = true;

  protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout row, AppCompatButton actionButton, AppCompatImageView icon,
      AppCompatTextView labelText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row = row;
    this.toolbar = row;
    this.actionButton = actionButton;
    this.icon = icon;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setExpanded(boolean expanded);

  public abstract void setValue(String value);

  public abstract void setStatus(BaseView status);

  public abstract void setButtonEnabled(boolean buttonEnabled);

  /**
   * The action button shows the title, so its text is set as the title.
   */
  public void setButtonText(String buttonText) {
    setTitle(buttonText);
  }

  /**
   * The listener and the handler are the status: the view whose progress the action button hides.
   */
  public void setListener(BaseView listener) {
    setStatus(listener);
  }

  public void setHandler(BaseView handler) {
    setStatus(handler);
  }
}
