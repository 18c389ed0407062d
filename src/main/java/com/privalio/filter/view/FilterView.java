/*
 * The screen contract that FilterPresenter drives: a loading flag, list clearing, one method per
 * filter section, the date, single or multiple empty-filter notices and the content.
 * FilterPresenter calls every method except hideLoading and showError.
 */
package com.privalio.filter.view;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.history.filter.FilterType;

import java.util.Date;
import java.util.List;

public interface FilterView {
   void clearFilterList();

   void showGeofences(List<Geofence> geofences);

   void showSingleFilter(FilterType filterType);

   void hideLoading();

   void showRange(int range);

   void showRoutes(List<Location> routes);

   void showMultipleFilters();

   void showDealers(List<Dealer> dealers);

   void showDate(Date date);

   void showContent();

   void showError();

   void setLoading(boolean loading);
}
