/*
 * Folds trip loading actions into a RouteWithFilterState. A request sets the first flag and keeps
 * the current locations, a result replaces them and clears the error, and a failure keeps them and
 * stores its payload. Any other action returns the state unchanged.
 */
package com.privalio.reducer;

import com.privalio.actions.LoadTripsBetween;
import com.privalio.actions.TripsLoadFailed;
import com.privalio.actions.TripsLoadedAction;
import com.privalio.state.RouteWithFilterState;
import com.privalio.state.RouteWithFilterStateDefaults;

import org.rekotlin.Action;

/**
 * Reducer for the locations of a bike between two moments.
 */
public final class LocaleReducer {

    public static RouteWithFilterState reduce(Action action, RouteWithFilterState state) {
        // A null state starts from the defaults.
        if (state == null) {
            state = RouteWithFilterStateDefaults.create();
        }
        if (action instanceof LoadTripsBetween) {
            state = state.copy(true, false, state.getLocations(), null);
        } else if (action instanceof TripsLoadedAction) {
            state = state.copy(false, true, ((TripsLoadedAction) action).getPayload(), null);
        } else if (action instanceof TripsLoadFailed) {
            state = state.copy(false, false, state.getLocations(), ((TripsLoadFailed) action).getPayload());
        }
        return state;
    }
}
