/*
 * Declares the eight views of the subscription warning layout as final fields, set once in the
 * constructor from arguments in a fixed order. The two Boolean flags are nullable and protected,
 * so they start as null and only code in a subclass can change them.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the warning shown before removing an account that still has a subscription.
 * hideWarning and subtitleVisible are read by the subclass; no setter writes them.
 */
public abstract class SubscriptionWarningBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView warningAction;

  @NonNull
  public final AppCompatTextView warningIcon;

  @NonNull
  public final AppCompatButton subButton;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CardView warningCard;

  @Nullable
  protected Boolean hideWarning;

  @Nullable
  protected Boolean subtitleVisible;

  /**
   * Five arguments share the type AppCompatTextView, so a caller that swaps two of them still
   * compiles and only shows the wrong text in the wrong place; keep the order of this list.
   */
  protected SubscriptionWarningBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton,
      AppCompatTextView subtitleText,
      AppCompatTextView warningAction,
      AppCompatTextView warningIcon,
      AppCompatButton subButton,
      AppCompatTextView subtitle,
      AppCompatTextView title,
      CardView warningCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.subtitleText = subtitleText;
    this.warningAction = warningAction;
    this.warningIcon = warningIcon;
    this.subButton = subButton;
    this.subtitle = subtitle;
    this.title = title;
    this.warningCard = warningCard;
  }

}
