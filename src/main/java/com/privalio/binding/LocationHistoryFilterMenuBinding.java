/*
 * Inflates the location history filter menu and exposes its apply button, filter list, card, texts
 * and divider as final fields. The layout takes one variable, a FilterLoadListener, through an
 * abstract setter that a subclass implements. Callers use the three-argument inflate, which passes
 * the default binding component on to the deprecated overload.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.filter.view.FilterLoadListener;
import com.stella.stella.R;

public abstract class LocationHistoryFilterMenuBinding extends ViewDataBinding {
  public final AppCompatButton applyButton;

  public final LinearLayout filterContainer;

  /**
   * Only the list view is held here; nothing in this class gives it an adapter or items.
   */
  public final RecyclerView filterList;

  public final CardView filterCard;

  public final ConstraintLayout filterLayout;

  public final AppCompatTextView filterTitle;

  public final AppCompatTextView filterSubtitle;

  public final View filterDivider;

  /**
   * Protected so the implementing subclass can hold the listener its setter receives.
   */
  protected FilterLoadListener filterState;

  protected LocationHistoryFilterMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyButton, LinearLayout filterContainer,
      RecyclerView filterList, CardView filterCard, ConstraintLayout filterLayout,
      AppCompatTextView filterTitle, AppCompatTextView filterSubtitle, View filterDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.filterContainer = filterContainer;
    this.filterList = filterList;
    this.filterCard = filterCard;
    this.filterLayout = filterLayout;
    this.filterTitle = filterTitle;
    this.filterSubtitle = filterSubtitle;
    this.filterDivider = filterDivider;
  }

  public abstract void setFilterState(FilterLoadListener filterState);

  public static LocationHistoryFilterMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationHistoryFilterMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root at once; false returns it detached, with
    // root used only for its layout parameters.
    return ViewDataBinding.<LocationHistoryFilterMenuBinding>inflateInternal(inflater, R.layout.layout_location_history_filter_menu, root, attachToRoot, component);
  }
}
