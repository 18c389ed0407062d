/*
 * Holds the views of one activity center row, as found in layout_item_activity_center_body, and
 * the values bound into them. The row's state and its callbacks arrive through setModel and
 * setCallbacks. Title, subtitle, date, the button flag and the unread flag each have their own
 * abstract setter for a concrete subclass. Only title, subtitle and unread can be read back, and
 * they come straight from the protected fields. inflate creates a row by inflating that layout and
 * returning the matching binding.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.privalio.activitycenter.listener.ActivityItemCallbacks;
import com.privalio.customviews.ExpandableTextView;
import com.privalio.ui.activitycenter.model.ActivityItemState;
import com.stella.stella.R;

/**
 * Binding base for one activity center entry: a swipeable row with an icon, an expandable
 * title and subtitle, the date, an optional button and the unread marker.
 */
public abstract class ActivityCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final SwipeLayout activityCenterSwipeLayout;

  @NonNull
  public final ConstraintLayout activityCenterContainer;

  @NonNull
  public final ConstraintLayout activityCenterClickArea;

  @NonNull
  public final AppCompatImageView activityCenterIcon;

  @NonNull
  public final ExpandableTextView activityCenterTitle;

  @NonNull
  public final ExpandableTextView activityCenterSubTitle;

  @NonNull
  public final AppCompatTextView activityCenterDate;

  @NonNull
  public final AppCompatTextView activityCenterCaption;

  @NonNull
  public final AppCompatTextView activityCenterNewLabel;

  @NonNull
  public final AppCompatImageView activityCenterExpandIcon;

  @NonNull
  public final AppCompatButton activityCenterButton;

  /**
   * The model and the callbacks are set separately, and either may be null.
   */
  @Nullable
  protected ActivityItemState mModel;

  @Nullable
  protected ActivityItemCallbacks mCallbacks;

  @Nullable
  protected String mTitle;

  @Nullable
  protected String mSubtitle;

  @Nullable
  protected String mDate;

  /**
   * These booleans read false until their setters store a value, so getUnread reports false for a
   * row that was never bound.
   */
  protected boolean mHasButton;

  protected boolean mUnread;

  protected ActivityCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeLayout activityCenterSwipeLayout, ConstraintLayout activityCenterContainer,
      ConstraintLayout activityCenterClickArea, AppCompatImageView activityCenterIcon,
      ExpandableTextView activityCenterTitle, ExpandableTextView activityCenterSubTitle,
      AppCompatTextView activityCenterDate, AppCompatTextView activityCenterCaption,
      AppCompatTextView activityCenterNewLabel, AppCompatImageView activityCenterExpandIcon,
      AppCompatButton activityCenterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCenterSwipeLayout = activityCenterSwipeLayout;
    this.activityCenterContainer = activityCenterContainer;
    this.activityCenterClickArea = activityCenterClickArea;
    this.activityCenterIcon = activityCenterIcon;
    this.activityCenterTitle = activityCenterTitle;
    this.activityCenterSubTitle = activityCenterSubTitle;
    this.activityCenterDate = activityCenterDate;
    this.activityCenterCaption = activityCenterCaption;
    this.activityCenterNewLabel = activityCenterNewLabel;
    this.activityCenterExpandIcon = activityCenterExpandIcon;
    this.activityCenterButton = activityCenterButton;
  }

  public abstract void setModel(@Nullable ActivityItemState model);

  public abstract void setCallbacks(@Nullable ActivityItemCallbacks callbacks);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the stored field, not the text shown in activityCenterTitle. It is null until
    // something assigns it.
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setDate(@Nullable String date);

  public abstract void setHasButton(boolean hasButton);

  public abstract void setUnread(boolean unread);

  public boolean getUnread() {
    return mUnread;
  }

  @NonNull
  public static ActivityCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCenterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_item_activity_center_body through ViewDataBinding.inflateInternal. As with
    // LayoutInflater, root supplies layout parameters, and attachToRoot decides whether the row is
    // added to root.
    return ViewDataBinding.<ActivityCenterItemBinding>inflateInternal(inflater, R.layout.layout_item_activity_center_body, root,
        attachToRoot, component);
  }
}
