/*
 * A singleton one-argument function that picks the location-history filter section out of the
 * whole AppState. StateSelector uses it to narrow the subscription.
 */
package com.privalio.filter.presenter;

import com.privalio.core.AppState;
import com.privalio.state.HomeSection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateMapper extends Lambda<HomeSection> implements Function1<AppState, HomeSection> {
   public static final StateMapper INSTANCE = new StateMapper();

   StateMapper() {
      super(1);
   }

   @Override
   public final HomeSection invoke(AppState appState) {
      return appState.getLocationHistoryFilterState();
   }
}
