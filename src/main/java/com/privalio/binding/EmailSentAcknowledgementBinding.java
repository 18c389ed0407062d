/*
 * Typed holder for the email-sent acknowledgement layout. It keeps the OK button and the binding
 * of an included toolbar layout. Its one bound variable is a LoginActionListener, set through
 * setEmailState. The inflate helpers create an instance from the layout resource, and a concrete
 * subclass implements the setter.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.LoginActionListener;
import com.stella.stella.R;

public abstract class EmailSentAcknowledgementBinding extends ViewDataBinding {
  public final AppCompatButton okButton;

  /**
   * A nested binding for the included toolbar layout, so the toolbar's own views are reached
   * through this object rather than directly from this class.
   */
  public final BaseToolbarBinding toolbarInclude;

  protected LoginActionListener mEmailState;

  protected EmailSentAcknowledgementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton okButton, BaseToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.toolbarInclude = toolbarInclude;
  }

  public static EmailSentAcknowledgementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailSentAcknowledgementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cnt_email_sent_acknowledgement, root, attachToRoot, component);
  }

  public abstract void setEmailState(LoginActionListener emailState);
}
