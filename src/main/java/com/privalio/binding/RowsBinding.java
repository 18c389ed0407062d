/*
 * Abstract holder for a layout of rows built from linear layouts and text views: a container,
 * title, subtitle and value texts, left and right rows, panels, labels and values, and two footer
 * texts. It declares no variables and no inflate methods, and its constructor only stores each
 * view after ViewDataBinding is set up.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final LinearLayout leftRow;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final TextView rightValue;

  @NonNull
  public final TextView footerLeft;

  @NonNull
  public final TextView footerRight;

  /**
   * The fourteen views are stored one-to-one in parameter order, so a subclass must pass them in
   * exactly this order.
   */
  protected RowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView, TextView subtitleView, TextView valueView,
      LinearLayout leftRow, LinearLayout rightRow, TextView leftLabel, TextView rightLabel,
      LinearLayout leftPanel, LinearLayout rightPanel, TextView leftValue, TextView rightValue,
      TextView footerLeft, TextView footerRight) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftValue = leftValue;
    this.rightValue = rightValue;
    this.footerLeft = footerLeft;
    this.footerRight = footerRight;
  }
}
