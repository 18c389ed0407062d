/*
 * Holds the views of fragment_about_your_bike_card, which are a card, an icon and a subtitle text,
 * together with four variables that a subclass sets. inflate builds the binding from the layout,
 * and the constructor stores the three views. The setters write title, subtitle, isVisible and
 * viewModel, and no getter reads them back here.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.Dismissable;
import com.stella.stella.R;

/**
 * Binding base for an about-your-bike card with an icon and a subtitle.
 */
public abstract class CardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @Nullable
  protected String title;

  @Nullable
  protected String subtitle;

  /**
   * A boxed Boolean, so it has three states: null before setIsVisible runs or after it is passed
   * null, and distinct from false.
   */
  @Nullable
  protected Boolean isVisible;

  /**
   * Null until setViewModel runs. The value must implement Dismissable.
   */
  @Nullable
  protected Dismissable viewModel;

  /**
   * The three views are stored in the same order they are passed.
   */
  protected CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView iconImageView, AppCompatTextView subtitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  public abstract void setViewModel(@Nullable Dismissable viewModel);

  /**
   * Uses DataBindingUtil's default component and defers to the overload below.
   */
  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_about_your_bike_card into root, or against it only for layout parameters
    // if attachToRoot is false, and returns the binding cast to this type.
    return ViewDataBinding.<CardDetailsBinding>inflateInternal(inflater, R.layout.fragment_about_your_bike_card, root,
        attachToRoot, component);
  }
}
