/*
 * Declares the five views of the bike registration start screen and an EmptyStateView variable,
 * and leaves the setter to a concrete binding. The constructor stores the views that subclass
 * passes in. viewModel stays null until something assigns it.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.EmptyStateView;

/**
 * Binding base for the bike registration start screen: a title, a description, an image, an action
 * button and a dismiss text.
 */
public abstract class OnBoardingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView dismissTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @Nullable
  protected EmptyStateView viewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the views come from
   * the subclass's mapped bindings.
   */
  protected OnBoardingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descriptionTextView,
      AppCompatImageView image,
      AppCompatButton actionButton,
      AppCompatTextView dismissTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.image = image;
    this.actionButton = actionButton;
    this.dismissTextView = dismissTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(@Nullable EmptyStateView viewModel);

}
