package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Settings card with up to five labelled values. The FloatValueBinding fields are bindings of
 * included layouts, not plain views, so each carries its own pending-binding state.
 */
public abstract class SettingsCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout container;

  public final AppCompatTextView titleText;

  public final View topDivider;

  public final AppCompatTextView subtitleText;

  /**
   * The progress bindings are numbered by layout position, not by which label or value they sit
   * beside. Pair them by their placement in the layout, not by the number in their names.
   */
  public final FloatValueBinding progressOne;

  public final AppCompatTextView valueOne;

  public final LinearLayoutCompat row;

  public final ConstraintLayout secondaryContainer;

  public final View dividerOne;

  public final AppCompatTextView labelTwo;

  public final FloatValueBinding progressTwo;

  public final AppCompatTextView valueTwo;

  public final FloatValueBinding progressThree;

  public final AppCompatTextView labelThree;

  public final FloatValueBinding progressFour;

  public final AppCompatTextView valueThree;

  public final FloatValueBinding progressFive;

  public final AppCompatTextView labelFour;

  public final View dividerTwo;

  public final AppCompatTextView labelFive;

  public final FloatValueBinding progressSix;

  public final AppCompatTextView valueFour;

  public final FloatValueBinding progressSeven;

  public final AppCompatTextView valueFive;

  public final LinearLayoutCompat footerRow;

  public final RelativeLayout footer;

  /**
   * mFlag is the only data input. All other content is reached through the public view fields.
   */
  protected boolean mFlag;

  /**
   * This constructor takes 27 views positionally, many of the same type. A subclass passing them
   * out of order still compiles, so any change here must be mirrored exactly in the subclass call.
   */
  protected SettingsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout container, AppCompatTextView titleText, View topDivider,
      AppCompatTextView subtitleText, FloatValueBinding progressOne, AppCompatTextView valueOne,
      LinearLayoutCompat row, ConstraintLayout secondaryContainer, View dividerOne,
      AppCompatTextView labelTwo, FloatValueBinding progressTwo, AppCompatTextView valueTwo,
      FloatValueBinding progressThree, AppCompatTextView labelThree, FloatValueBinding progressFour,
      AppCompatTextView valueThree, FloatValueBinding progressFive, AppCompatTextView labelFour,
      View dividerTwo, AppCompatTextView labelFive, FloatValueBinding progressSix,
      AppCompatTextView valueFour, FloatValueBinding progressSeven, AppCompatTextView valueFive,
      LinearLayoutCompat footerRow, RelativeLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.subtitleText = subtitleText;
    this.progressOne = progressOne;
    this.valueOne = valueOne;
    this.row = row;
    this.secondaryContainer = secondaryContainer;
    this.dividerOne = dividerOne;
    this.labelTwo = labelTwo;
    this.progressTwo = progressTwo;
    this.valueTwo = valueTwo;
    this.progressThree = progressThree;
    this.labelThree = labelThree;
    this.progressFour = progressFour;
    this.valueThree = valueThree;
    this.progressFive = progressFive;
    this.labelFour = labelFour;
    this.dividerTwo = dividerTwo;
    this.labelFive = labelFive;
    this.progressSix = progressSix;
    this.valueFour = valueFour;
    this.progressSeven = progressSeven;
    this.valueFive = valueFive;
    this.footerRow = footerRow;
    this.footer = footer;
  }

  public abstract void setFlag(boolean flag);
}
