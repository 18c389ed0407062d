/*
 * Holds a card's title, subtitle, action button and divider, plus four bindable values: a
 * Refreshable view model, title and subtitle strings and an enabled flag. Every setter is
 * abstract, so a subclass decides how a new value reaches the views; this class only stores the
 * views passed to its constructor.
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

import com.privalio.base.Refreshable;

public abstract class ActionCardBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View divider;

  @Bindable
  protected Refreshable mViewModel;

  @Bindable
  protected String mTitle;

  /**
   * mEnabled is a primitive, so before any call to setEnabled it reads false, not null.
   */
  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected String mSubtitle;

  protected ActionCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatButton actionButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable Refreshable viewModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSubtitle(@Nullable String subtitle);
}
