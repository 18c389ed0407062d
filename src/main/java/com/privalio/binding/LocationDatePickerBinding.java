/*
 * Typed holder for a date-picker layout: a CalendarView inside a CardView, a divider view, and
 * confirm and cancel buttons. Its one bound variable is a FilterEventListener model, set through
 * setDatePickerModel, which a concrete subclass implements. The inflate helpers build an instance
 * from the layout resource.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.stella.stella.R;

public abstract class LocationDatePickerBinding extends ViewDataBinding {
  public final AppCompatButton confirmButton;

  public final CardView calendarCard;

  public final View divider;

  public final CalendarView calendarView;

  public final AppCompatButton cancelButton;

  /**
   * Last bound FilterEventListener; Java leaves it null until it is assigned.
   */
  protected com.privalio.filter.view.FilterEventListener mDatePickerModel;

  protected LocationDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, CardView calendarCard, View divider,
      CalendarView calendarView, AppCompatButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.calendarCard = calendarCard;
    this.divider = divider;
    this.calendarView = calendarView;
    this.cancelButton = cancelButton;
  }

  public static LocationDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the two inflate forms differ only in
    // which component is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_history_date_picker, root, attachToRoot, component);
  }

  public abstract void setDatePickerModel(
      com.privalio.filter.view.FilterEventListener datePickerModel);
}
