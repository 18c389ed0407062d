/*
 * Holds the views of layout_microfloater_card and five variables: a title, a subtitle, a
 * Resettable, a ScreenListener and a loading flag. inflate builds the binding, and the constructor
 * stores the button, card and label. The abstract setters, implemented by a subclass, write the
 * m-prefixed fields. None of the variables has a getter here.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.activity.callbacks.ScreenListener;
import com.privalio.bike.contract.Resettable;
import com.stella.stella.R;

/**
 * Binding base for the micro floater card with a label and one action button.
 */
public abstract class CardButtonBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The name the ride screen uses for actionButton: the same view.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * These are null, and mLoading is false, until their setters run.
   */
  @Nullable
  protected String mSubtitle;

  @Nullable
  protected String mTitle;

  @Nullable
  protected Resettable mButtonState;

  /**
   * The screen a floater card reports its retry to; loading is kept for the screen to read.
   */
  @Nullable
  protected ScreenListener mDialogState;

  protected boolean mLoading;

  /**
   * The single button argument fills both actionButton and button, so code using either name acts
   * on one widget, and the two fields can never differ.
   */
  protected CardButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, CardView cardView, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.button = actionButton;
    this.cardView = cardView;
    this.labelText = labelText;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setButtonState(@Nullable Resettable buttonState);

  public abstract void setDialogState(@Nullable ScreenListener dialogState);

  /**
   * A primitive flag: false until it is set, and it can't be cleared to null.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Uses DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static CardButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_microfloater_card and returns the binding cast to this type. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<CardButtonBinding2>inflateInternal(inflater, R.layout.layout_microfloater_card, root,
        attachToRoot, component);
  }
}
