/*
 * Folds trip filter actions into a HomeSection. LoadTrips records the requested date and filters
 * and sets the first flag, keeping the old routes, geofences, dealers and range. TripsLoaded
 * replaces all of them from its FilterData. TripsFailed only clears both flags and keeps
 * everything else.
 */
package com.privalio.reducer;

import com.privalio.actions.LoadTrips;
import com.privalio.actions.TripsFailed;
import com.privalio.actions.TripsLoaded;
import com.privalio.middleware.FilterData;
import com.privalio.state.HomeSection;
import com.privalio.state.InviteSection;

import org.rekotlin.Action;

/**
 * Reducer for the location history filter: the day, the enabled filters and what they loaded.
 */
public final class OnboardingReducer {

    public static HomeSection reduce(Action action, HomeSection state) {
        if (state == null) {
            // A null state starts from InviteSection.create().
            state = InviteSection.create();
        }
        if (action instanceof LoadTrips) {
            LoadTrips loadTrips = (LoadTrips) action;
            state = state.copy(true, false, loadTrips.getDate(), loadTrips.getFilters(), state.getRoutes(), state.getGeofences(),
                    state.getDealers(), state.getRange());
        } else if (action instanceof TripsLoaded) {
            TripsLoaded tripsLoaded = (TripsLoaded) action;
            FilterData data = tripsLoaded.getFilterData();
            // A missing range counts as 0, as the middleware sends it when the filter is off.
            int range = data.getRange() != null ? data.getRange() : 0;
            // The date and filters are taken from TripsLoaded itself, so they match the data it
            // carries rather than the last LoadTrips.
            state = state.copy(false, true, tripsLoaded.getDate(), tripsLoaded.getFilters(), data.getRoute(), data.getGeofences(),
                    data.getDealers(), range);
        } else if (action instanceof TripsFailed) {
            state = state.copy(false, false, state.getDate(), state.getFilters(), state.getRoutes(), state.getGeofences(),
                    state.getDealers(), state.getRange());
        }
        return state;
    }
}
