/*
 * Binds the fragment_week_picker layout: a RecyclerView and a month label inside a
 * LinearLayoutCompat, with one PlaceholderListener variable named week. setWeek is abstract, while
 * getWeek reads the protected field directly, so it returns whatever was last stored there, or
 * null before that.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.dashboard.callbacks.PlaceholderListener;
import com.stella.stella.R;

public abstract class FragmentWeekPickerBinding extends ViewDataBinding {
  public final LinearLayoutCompat pickerContainer;

  /**
   * This class sets neither an adapter nor a layout manager, and a RecyclerView shows no items
   * without both.
   */
  public final RecyclerView weekList;

  public final AppCompatTextView monthLabel;

  protected PlaceholderListener week;

  protected FragmentWeekPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat pickerContainer, RecyclerView weekList, AppCompatTextView monthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerContainer = pickerContainer;
    this.weekList = weekList;
    this.monthLabel = monthLabel;
  }

  public abstract void setWeek(PlaceholderListener week);

  public static FragmentWeekPickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekPickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_week_picker and returns its binding; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_week_picker, root, attachToRoot, component);
  }

  public PlaceholderListener getWeek() {
    return week;
  }
}
