/*
 * Connects the location-history filter screen to the app store. attachFilterView subscribes
 * through StateSelector, and detachView unsubscribes. newState turns each changed HomeSection into
 * FilterView calls: the loading flag first, then, once loaded, a cleared list, the date, each
 * enabled section, an empty-filter notice and finally the content. applyFilters dispatches
 * LoadTrips, and its results come back through newState.
 */
package com.privalio.filter.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.actions.LoadTrips;
import com.privalio.state.HomeSection;
import com.privalio.history.filter.FilterType;
import com.privalio.filter.view.FilterView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.rekotlin.StoreSubscriber;

public final class FilterPresenter extends BasePresenter<FilterView> implements StoreSubscriber<HomeSection> {
   @Override
   public void newState(HomeSection state) {
      // isLoading and isLoaded are checked separately; if both hold, the view gets
      // setLoading(true) and then setLoading(false).
      if (state.isLoading()) {
         FilterView loadingView = this.view;
         if (loadingView != null) {
            loadingView.setLoading(true);
         }
      }

      if (state.isLoaded()) {
         FilterView loadedView = this.view;
         if (loadedView != null) {
            loadedView.setLoading(false);
         }

         // Filters that are enabled but have nothing to show
         ArrayList emptyFilters = new ArrayList();
         FilterView listView = this.view;
         if (listView != null) {
            listView.clearFilterList();
         }

         FilterView dateView = this.view;
         if (dateView != null) {
            Date date;
            // The state's date is used only while the ROUTE filter is enabled; otherwise the
            // current time is shown.
            if (state.isFilterEnabled(FilterType.ROUTE)) {
               date = state.getDate();
            } else {
               date = new Date();
            }

            dateView.showDate(date);
         }

         if (state.isFilterEnabled(FilterType.ROUTE)) {
            FilterView routesView = this.view;
            if (routesView != null) {
               routesView.showRoutes(state.getRoutes());
            }

            // No routes counts as empty, so only then is ROUTE added.
            if (state.getRoutes().size() == 0) {
               emptyFilters.add(FilterType.ROUTE);
            }
         }

         if (state.isFilterEnabled(FilterType.GEOFENCE)) {
            FilterView geofencesView = this.view;
            if (geofencesView != null) {
               geofencesView.showGeofences(state.getGeofences());
            }

            if (state.getGeofences().isEmpty()) {
               emptyFilters.add(FilterType.GEOFENCE);
            }
         }

         if (state.isFilterEnabled(FilterType.DEALER)) {
            FilterView dealersView = this.view;
            if (dealersView != null) {
               dealersView.showDealers(state.getDealers());
            }

            if (state.getDealers().isEmpty()) {
               emptyFilters.add(FilterType.DEALER);
            }
         }

         if (state.isFilterEnabled(FilterType.RANGE)) {
            FilterView rangeView = this.view;
            if (rangeView != null) {
               rangeView.showRange(state.getRange());
            }
         }

         Date shownDate;
         if (state.isFilterEnabled(FilterType.ROUTE)) {
            shownDate = state.getDate();
         } else {
            shownDate = new Date();
         }

         // The date is shown a second time after the sections, with the same ROUTE rule.
         FilterView finalDateView = this.view;
         if (finalDateView != null) {
            finalDateView.showDate(shownDate);
         }

         this.updateFilterCount(emptyFilters);
         FilterView contentView = this.view;
         if (contentView != null) {
            contentView.showContent();
         }
      }

   }

   /**
    * Empty input shows nothing. One entry, such as [DEALER], calls showSingleFilter(DEALER). Two
    * or more, such as [ROUTE, DEALER], call showMultipleFilters.
    */
   private final void updateFilterCount(List<? extends FilterType> filters) {
      int count = filters.size();
      if (count != 0) {
         if (count != 1) {
            FilterView multipleView = this.view;
            if (multipleView != null) {
               multipleView.showMultipleFilters();
            }
         } else {
            FilterView singleView = this.view;
            if (singleView != null) {
               singleView.showSingleFilter(filters.get(0));
            }
         }
      }

   }

   private final void subscribeToStore() {
      AppReducer.getStore().subscribe(this, StateSelector.instance);
   }

   /**
    * Results are not returned here; they arrive later through newState.
    */
   public final void applyFilters(ArrayList<FilterType> enabledFilters, int offset, Date date) {
      AppReducer.getStore().dispatch(new LoadTrips(enabledFilters, offset, date));
   }

   /**
    * The view is attached before subscribing, so the first state pushed by the store already finds
    * a view.
    */
   public void attachFilterView(FilterView view) {
      super.attachView(view);
      this.subscribeToStore();
   }

   @Override
   public void detachView() {
      super.detachView();
      AppReducer.getStore().unsubscribe(this);
   }

   @Override
   protected void onViewAttached() {
   }

   // Fills in the default values for the arguments whose bits are set in mask
   public static void applyFilters$default(FilterPresenter presenter, ArrayList enabledFilters, int offset, Date date, int mask, Object marker) {
      // Bit 1 (enabledFilters) has no default. For example, mask 6 calls
      // applyFilters(enabledFilters, 0, null).
      if ((mask & 2) != 0) {
         offset = 0;
      }

      if ((mask & 4) != 0) {
         date = null;
      }

      presenter.applyFilters(enabledFilters, offset, date);
   }
}
