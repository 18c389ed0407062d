/*
 * Declares the status card's button, card and title views and leaves both setters abstract, so a
 * subclass decides how enabled and statusState reach the views. The two nullable protected fields
 * are where those variables are kept for that code. mEnabled is a boxed Boolean, so null is a
 * third state besides true and false.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.activity.callbacks.ReadyListener;

/**
 * Binding base for the no-internet micro floater: a card with a title and an action button.
 * enabled shows the card and statusState receives the button click.
 */
public abstract class StatusCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @Nullable
  protected Boolean mEnabled;

  @Nullable
  protected ReadyListener mStatusState;

  protected StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton,
      CardView cardView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.titleTextView = titleTextView;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setStatusState(@Nullable ReadyListener statusState);

}
