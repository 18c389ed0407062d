/*
 * Exposes the views of a card that has a primary button, a divider and footer text. It also holds
 * four bindable values that subclasses apply to those views: three strings and a Finishable view
 * model. Subclasses build it through the protected constructor and implement the four setters;
 * this class declares no inflate method and no getters.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.Finishable;

public abstract class ActionButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView footerText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected Finishable mViewModel;

  /**
   * Passes the binding component, the root and the count of observed local fields up to
   * ViewDataBinding, then stores each view in its final field so callers can reach it after
   * construction.
   */
  protected ActionButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatButton primaryButton, View divider, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.divider = divider;
    this.footerText = footerText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setViewModel(@Nullable Finishable viewModel);
}
