/*
 * Holds the views of a summary card: a CardView with title and details text. It declares no
 * bindable values, so callers fill the text views directly. FragmentLocationCardBinding nests it
 * as bikeLocationCard.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final AppCompatTextView detailsText;

  protected SummaryCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, CardView summaryCard, AppCompatTextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.summaryCard = summaryCard;
    this.detailsText = detailsText;
  }
}
