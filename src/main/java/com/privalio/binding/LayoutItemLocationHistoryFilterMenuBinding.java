/*
 * Ties one location history filter row to a MapFilter and a FilterRowCallbacks. The row is a check
 * box, an icon and a label inside a LinearLayoutCompat. inflate builds it from
 * layout_item_location_history_filter_menu. The subclass implements the two abstract setters to
 * store the values and refresh the row. The check box can be reached under two field names that
 * point to the same view.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.filter.view.FilterRowCallbacks;
import com.privalio.map.model.MapFilter;
import com.stella.stella.R;

public abstract class LayoutItemLocationHistoryFilterMenuBinding extends ViewDataBinding {
  /**
   * This is the same object as filterMenuCheckBox, since the constructor assigns both from one
   * parameter. A change made through either field is visible through the other.
   */
  @NonNull
  public final AppCompatCheckBox selectCheck;

  /**
   * The checkbox under the name the row holder uses.
   */
  @NonNull
  public final AppCompatCheckBox filterMenuCheckBox;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayoutCompat filterRow;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * The filter this row shows; it is null until setLocationFilter stores one.
   */
  @Bindable
  protected MapFilter locationFilter;

  @Bindable
  protected FilterRowCallbacks locationHistory;

  protected LayoutItemLocationHistoryFilterMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox selectCheck, AppCompatImageView iconView,
      LinearLayoutCompat filterRow, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheck = selectCheck;
    // Reuses selectCheck rather than a parameter of its own, so the constructor takes four views
    // for five view fields.
    this.filterMenuCheckBox = selectCheck;
    this.iconView = iconView;
    this.filterRow = filterRow;
    this.labelText = labelText;
  }

  public abstract void setLocationFilter(@Nullable MapFilter locationFilter);

  public abstract void setLocationHistory(@Nullable FilterRowCallbacks locationHistory);

  @NonNull
  public static LayoutItemLocationHistoryFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout_item_location_history_filter_menu and casts; the cast relies on that layout
   * mapping to this binding type.
   */
  @NonNull
  @Deprecated
  public static LayoutItemLocationHistoryFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemLocationHistoryFilterMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_location_history_filter_menu, root, attachToRoot, component)
        ;
  }
}
