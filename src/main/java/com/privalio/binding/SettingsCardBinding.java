/*
 * Abstract holder for a card with seven FloatValueBinding bars, each paired with a text view, plus
 * title, subtitle, dividers, rows and a footer. Fifteen of its views are reachable under two
 * names: a positional name and a weekday or legend name, both assigned the same object. For
 * example, setting text on mondayLabel changes valueTwo, since both fields hold one view. A
 * subclass binds the single flag passed to setFlag.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout container;

  /**
   * Also reachable as legendText.
   */
  public final AppCompatTextView titleText;

  /**
   * The legend text under the name the report uses.
   */
  @NonNull
  public final AppCompatTextView legendText;

  public final View topDivider;

  public final AppCompatTextView subtitleText;

  /**
   * The numbered bars do not follow weekday order. progressOne is fridayBar, progressTwo
   * mondayBar, progressThree saturdayBar, progressFour sundayBar, progressFive thursdayBar,
   * progressSix tuesdayBar and progressSeven wednesdayBar.
   */
  public final FloatValueBinding progressOne;

  /**
   * The Friday bar of the legend.
   */
  @NonNull
  public final FloatValueBinding fridayBar;

  /**
   * The label aliases mix value and label names. valueOne is fridayLabel, valueTwo mondayLabel,
   * labelThree saturdayLabel, valueThree sundayLabel, labelFour thursdayLabel, valueFour
   * tuesdayLabel and valueFive wednesdayLabel.
   */
  public final AppCompatTextView valueOne;

  /**
   * The Friday label of the legend.
   */
  @NonNull
  public final AppCompatTextView fridayLabel;

  public final LinearLayoutCompat row;

  public final ConstraintLayout secondaryContainer;

  public final View dividerOne;

  /**
   * labelTwo and labelFive, unlike the other numbered texts, carry no weekday alias.
   */
  public final AppCompatTextView labelTwo;

  public final FloatValueBinding progressTwo;

  /**
   * The Monday bar of the legend.
   */
  @NonNull
  public final FloatValueBinding mondayBar;

  public final AppCompatTextView valueTwo;

  /**
   * The Monday label of the legend.
   */
  @NonNull
  public final AppCompatTextView mondayLabel;

  public final FloatValueBinding progressThree;

  /**
   * The Saturday bar of the legend.
   */
  @NonNull
  public final FloatValueBinding saturdayBar;

  public final AppCompatTextView labelThree;

  /**
   * The Saturday label of the legend.
   */
  @NonNull
  public final AppCompatTextView saturdayLabel;

  public final FloatValueBinding progressFour;

  /**
   * The Sunday bar of the legend.
   */
  @NonNull
  public final FloatValueBinding sundayBar;

  public final AppCompatTextView valueThree;

  /**
   * The Sunday label of the legend.
   */
  @NonNull
  public final AppCompatTextView sundayLabel;

  public final FloatValueBinding progressFive;

  /**
   * The Thursday bar of the legend.
   */
  @NonNull
  public final FloatValueBinding thursdayBar;

  public final AppCompatTextView labelFour;

  /**
   * The Thursday label of the legend.
   */
  @NonNull
  public final AppCompatTextView thursdayLabel;

  public final View dividerTwo;

  public final AppCompatTextView labelFive;

  public final FloatValueBinding progressSix;

  /**
   * The Tuesday bar of the legend.
   */
  @NonNull
  public final FloatValueBinding tuesdayBar;

  public final AppCompatTextView valueFour;

  /**
   * The Tuesday label of the legend.
   */
  @NonNull
  public final AppCompatTextView tuesdayLabel;

  public final FloatValueBinding progressSeven;

  /**
   * The Wednesday bar of the legend.
   */
  @NonNull
  public final FloatValueBinding wednesdayBar;

  public final AppCompatTextView valueFive;

  /**
   * The Wednesday label of the legend.
   */
  @NonNull
  public final AppCompatTextView wednesdayLabel;

  public final LinearLayoutCompat footerRow;

  public final RelativeLayout footer;

  protected boolean mFlag;

  /**
   * Views are stored in parameter order, and each alias is assigned right after its positional
   * field, so both names always hold the same object.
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
    this.legendText = titleText;
    this.topDivider = topDivider;
    this.subtitleText = subtitleText;
    this.progressOne = progressOne;
    this.fridayBar = progressOne;
    this.valueOne = valueOne;
    this.fridayLabel = valueOne;
    this.row = row;
    this.secondaryContainer = secondaryContainer;
    this.dividerOne = dividerOne;
    this.labelTwo = labelTwo;
    this.progressTwo = progressTwo;
    this.mondayBar = progressTwo;
    this.valueTwo = valueTwo;
    this.mondayLabel = valueTwo;
    this.progressThree = progressThree;
    this.saturdayBar = progressThree;
    this.labelThree = labelThree;
    this.saturdayLabel = labelThree;
    this.progressFour = progressFour;
    this.sundayBar = progressFour;
    this.valueThree = valueThree;
    this.sundayLabel = valueThree;
    this.progressFive = progressFive;
    this.thursdayBar = progressFive;
    this.labelFour = labelFour;
    this.thursdayLabel = labelFour;
    this.dividerTwo = dividerTwo;
    this.labelFive = labelFive;
    this.progressSix = progressSix;
    this.tuesdayBar = progressSix;
    this.valueFour = valueFour;
    this.tuesdayLabel = valueFour;
    this.progressSeven = progressSeven;
    this.wednesdayBar = progressSeven;
    this.valueFive = valueFive;
    this.wednesdayLabel = valueFive;
    this.footerRow = footerRow;
    this.footer = footer;
  }

  public abstract void setFlag(boolean flag);
}
