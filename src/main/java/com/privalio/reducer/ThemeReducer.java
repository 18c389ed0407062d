/*
 * Folds today's trip actions into a RouteState. PositionAction sets the first flag, and
 * TodayTripsLoaded replaces the locations and clears the error. TodayTripsFailed keeps the
 * locations and stores its payload. Other actions return the state passed in.
 */
package com.privalio.reducer;

import com.privalio.actions.PositionAction;
import com.privalio.actions.TodayTripsFailed;
import com.privalio.actions.TodayTripsLoaded;
import com.privalio.state.RouteState;
import com.privalio.state.RouteStateDefaults;

import org.rekotlin.Action;

/**
 * Reducer for today's route of the bike.
 */
public final class ThemeReducer {

    public static RouteState reduce(Action action, RouteState state) {
        if (state == null) {
            // A null state starts from the defaults.
            state = RouteStateDefaults.create();
        }
        if (action instanceof PositionAction) {
            // The route shown so far stays while the new one loads.
            state = state.copy(true, false, state.getLocations(), null);
        } else if (action instanceof TodayTripsLoaded) {
            state = state.copy(false, true, ((TodayTripsLoaded) action).getPayload(), null);
        } else if (action instanceof TodayTripsFailed) {
            // After a failure the second flag is false even though locations from an earlier load
            // remain.
            state = state.copy(false, false, state.getLocations(), ((TodayTripsFailed) action).getPayload());
        }
        return state;
    }
}
