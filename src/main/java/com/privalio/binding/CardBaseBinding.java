/*
 * Wraps the btn_facebook layout: its root card is kept in cardRoot, and one RegisterCallbacks
 * variable is stored in loginState by the subclass setter. inflate with three arguments takes the
 * default component and defers to the deprecated overload, which inflates the layout and casts the
 * result.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.RegisterCallbacks;
import com.stella.stella.R;

/**
 * Binding base for a social sign-in button card.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  /**
   * There is no getter, so only the subclass reads this. It is null until setCallbacks runs, and
   * the setter's name differs from the field's.
   */
  @Nullable
  protected RegisterCallbacks loginState;

  protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
  }

  public abstract void setCallbacks(@Nullable RegisterCallbacks loginState);

  @NonNull
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBaseBinding>inflateInternal(inflater, R.layout.btn_facebook, root,
        attachToRoot, component);
  }
}
