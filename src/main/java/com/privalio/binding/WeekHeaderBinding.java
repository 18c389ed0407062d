/*
 * Declares the week picker row's views and four variables and leaves the four setters to a
 * subclass. It adds three alias setters: setCallback, setWeekRange and setIsSelected each forward
 * to one abstract setter, so both names reach the same code. Static inflate methods build the row
 * from layout_week_picker_item.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.dashboard.callbacks.WeekClickListener;
import com.privalio.statistics.model.WeekPickerModel;
import com.stella.stella.R;

/**
 * Binding base for a week picker row: the week number, the date range as title and a frame shown
 * while the row is expanded.
 */
public abstract class WeekHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bikeAvatareCircleOverlayView;

  @NonNull
  public final AppCompatImageView bikeAvatareOverlayView;

  @NonNull
  public final FrameLayout expandedFrame;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView weekText;

  /**
   * A primitive, so it starts false and can never be null, unlike the other three variables.
   */
  protected boolean mExpanded;

  @Nullable
  protected WeekPickerModel mWeek;

  @Nullable
  protected WeekClickListener mHealth;

  @Nullable
  protected String mTitle;

  /**
   * The two image views and the two text views each share a type, so a swap within a pair still
   * compiles and shows the wrong content; keep the order of this list.
   */
  protected WeekHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bikeAvatareCircleOverlayView,
      AppCompatImageView bikeAvatareOverlayView,
      FrameLayout expandedFrame,
      CardView headerCard,
      AppCompatTextView titleText,
      AppCompatTextView weekText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeAvatareCircleOverlayView = bikeAvatareCircleOverlayView;
    this.bikeAvatareOverlayView = bikeAvatareOverlayView;
    this.expandedFrame = expandedFrame;
    this.headerCard = headerCard;
    this.titleText = titleText;
    this.weekText = weekText;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setWeek(@Nullable WeekPickerModel week);

  public abstract void setHealth(@Nullable WeekClickListener health);

  public abstract void setTitle(@Nullable String title);

  /**
   * Sets the listener for clicks on the row; the same as setHealth.
   */
  public void setCallback(@Nullable WeekClickListener callback) {
    setHealth(callback);
  }

  /**
   * Sets the date range shown as the row's title; the same as setTitle.
   */
  public void setWeekRange(@Nullable String weekRange) {
    setTitle(weekRange);
  }

  /**
   * Marks the row as selected by expanding it; the same as setExpanded.
   */
  public void setIsSelected(boolean isSelected) {
    setExpanded(isSelected);
  }

  @NonNull
  public static WeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_week_picker_item, attaching it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<WeekHeaderBinding>inflateInternal(inflater, R.layout.layout_week_picker_item, root, attachToRoot, component);
  }
}
