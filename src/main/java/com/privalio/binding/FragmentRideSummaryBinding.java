/*
 * Ties the ride summary layout to eight bindable values describing a ride. The layout is a scroll
 * view with a map, several cards, a tag row, a notes input and start and end text. The values are
 * a RideListCallbacks, date, notes and duration strings, route, active and shared flags, and an
 * int score. Each value enters through an abstract setter that the subclass implements. Seven
 * getters read back the last stored values, covering all of them except active. inflate builds the
 * binding from fragment_ride_summary.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.ride.update.RideListCallbacks;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

public abstract class FragmentRideSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CardView summaryCard;

  /**
   * This is a nested ActionBarBinding, so the header's own views are reached through it.
   */
  @NonNull
  public final ActionBarBinding headerBar;

  @NonNull
  public final ConstraintLayout routeContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MapView map;

  @NonNull
  public final CardView statsCard;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat tagsLayout;

  @NonNull
  public final AppCompatEditText notesInput;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView endText;

  @Bindable
  protected RideListCallbacks rideSummary;

  @Bindable
  protected String date;

  @Bindable
  protected boolean hasRoute;

  /**
   * No getter reads this flag back; from outside the binding only setActive touches it.
   */
  @Bindable
  protected boolean active;

  /**
   * This is a primitive int, so it starts at 0 and getScore returns 0 until setScore runs.
   */
  @Bindable
  protected int score;

  @Bindable
  protected boolean shared;

  @Bindable
  protected String notes;

  @Bindable
  protected String duration;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView leftCard;

  @NonNull
  public final CardView middleCard;

  @NonNull
  public final CardView rightCard;

  /**
   * The view parameters follow the same order as the field assignments, so the Nth view argument
   * lands in the Nth assigned field.
   */
  protected FragmentRideSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView summaryCard, ActionBarBinding headerBar, ConstraintLayout routeContainer,
      ScrollView scroll, MapView map, CardView statsCard, ContentLoadingProgressBar progress,
      AppCompatTextView titleText, LinearLayoutCompat tagsLayout, AppCompatEditText notesInput,
      AppCompatTextView startText, AppCompatTextView endText, View divider, CardView leftCard,
      CardView middleCard, CardView rightCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryCard = summaryCard;
    this.headerBar = headerBar;
    this.routeContainer = routeContainer;
    this.scroll = scroll;
    this.map = map;
    this.statsCard = statsCard;
    this.progress = progress;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.notesInput = notesInput;
    this.startText = startText;
    this.endText = endText;
    this.divider = divider;
    this.leftCard = leftCard;
    this.middleCard = middleCard;
    this.rightCard = rightCard;
  }

  public abstract void setDate(@Nullable String date);

  public abstract void setNotes(@Nullable String notes);

  public abstract void setHasRoute(boolean hasRoute);

  public abstract void setActive(boolean active);

  public abstract void setDuration(@Nullable String duration);

  public abstract void setRideSummary(@Nullable RideListCallbacks rideSummary);

  public abstract void setScore(int score);

  public abstract void setShared(boolean shared);

  @NonNull
  public static FragmentRideSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_ride_summary through inflateInternal. The cast to this type holds only when
   * the layout maps to it.
   */
  @NonNull
  @Deprecated
  public static FragmentRideSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRideSummaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ride_summary, root, attachToRoot, component)
        ;
  }

  /**
   * This getter and the ones below return the stored fields as they are, with no formatting.
   */
  public int getScore() {
    return score;
  }

  public String getDate() {
    return date;
  }

  public String getNotes() {
    return notes;
  }

  /**
   * Returns false until setHasRoute is called, since the field is a primitive.
   */
  public boolean getHasRoute() {
    return hasRoute;
  }

  public RideListCallbacks getRideSummary() {
    return rideSummary;
  }

  public boolean getShared() {
    return shared;
  }

  public String getDuration() {
    return duration;
  }
}
