/*
 * Base binding for a clickable card layout holding one CardView and a RegisterCallbacks variable,
 * which a subclass sets through setCallbacks; the inflate methods build it from its layout
 * resource.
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
 * Binding base for a clickable sign-in card.
 */
public abstract class ItemClickBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * Written by the subclass's setCallbacks; nullable, so click handling must check it before use.
   */
  @Nullable
  protected RegisterCallbacks viewModel;

  protected ItemClickBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setCallbacks(@Nullable RegisterCallbacks viewModel);

  @NonNull
  public static ItemClickBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClickBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemClickBindingBase>inflateInternal(inflater, R.layout.btn_google, root,
        attachToRoot, component);
  }
}
