/*
 * Abstract binding for the fragment_remove_account_error layout. It holds a retry button and three
 * texts, and declares one DeleteErrorListener variable. Instances come from the inflate pair with
 * this layout id.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.account.callback.DeleteErrorListener;
import com.stella.stella.R;

public abstract class FragmentRemoveAccountErrorBinding extends ViewDataBinding {
  public final AppCompatButton retryButton;

  public final AppCompatTextView titleText;

  public final AppCompatTextView messageText;

  public final AppCompatTextView supportText;

  /**
   * Only declared here and written by no code in this class. There is no getter, so the listener
   * cannot be read back through this type.
   */
  protected DeleteErrorListener mErrorModel;

  protected FragmentRemoveAccountErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton retryButton, AppCompatTextView titleText,
      AppCompatTextView messageText, AppCompatTextView supportText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.supportText = supportText;
  }

  public abstract void setErrorModel(DeleteErrorListener errorModel);

  public static FragmentRemoveAccountErrorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoveAccountErrorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout by id and adds it to root only when attachToRoot is
    // true. The cast fails if the layout's binding is another type.
    return (FragmentRemoveAccountErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remove_account_error, root, attachToRoot, component);
  }
}
