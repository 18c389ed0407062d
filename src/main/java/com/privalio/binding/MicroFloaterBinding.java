/*
 * Exposes the button, card and title of the micro floater layout and inflates that layout into a
 * typed binding. Both inflate overloads end in inflateInternal with the same layout resource. The
 * two text setters are abstract, so a subclass decides how primaryText and secondaryText reach the
 * views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class MicroFloaterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  protected MicroFloaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, CardView cardView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.titleView = titleView;
  }

  @NonNull
  public static MicroFloaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicroFloaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MicroFloaterBinding>inflateInternal(inflater, R.layout.layout_micro_floatr, root, attachToRoot, component);
  }

  /**
   * The parameter is named secondaryText, matching the secondaryText field; a subclass decides
   * which view shows it.
   */
  public abstract void setSubtitle(@Nullable String secondaryText);

  /**
   * The parameter is named primaryText, matching the primaryText field.
   */
  public abstract void setButtonLabel(@Nullable String primaryText);
}
