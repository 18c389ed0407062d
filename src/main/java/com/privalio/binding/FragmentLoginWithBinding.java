/*
 * Abstract binding for the fragment_login_with layout. It holds two included bindings used as
 * login buttons and one RegisterCallbacks variable set through setLoginModel. The inflate pair
 * creates it from the layout id with the default or a given component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.RegisterCallbacks;
import com.stella.stella.R;

public abstract class FragmentLoginWithBinding extends ViewDataBinding {
  /**
   * Both buttons are typed as other binding classes rather than as views, so the clickable views
   * sit inside those bindings.
   */
  public final CardBaseBinding googleButton;

  public final ItemClickBindingBase emailButton;

  protected RegisterCallbacks mLoginModel;

  protected FragmentLoginWithBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardBaseBinding googleButton, ItemClickBindingBase emailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleButton = googleButton;
    this.emailButton = emailButton;
  }

  public abstract void setLoginModel(RegisterCallbacks loginModel);

  public static FragmentLoginWithBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginWithBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentLoginWithBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_with, root, attachToRoot, component);
  }
}
