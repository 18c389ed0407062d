/*
 * Folds ride list actions into a RideListResult of two flags, a page number, rides, meta and an
 * error. RidesPageAction merges a fetched page. RideAddedAction and RideSavedAction edit the list
 * and leave the flags, page, meta and error as they were. Every changed list is built as a new
 * ArrayList rather than editing the old one.
 */
package com.privalio.reducer;

import com.privalio.actions.CallerIndexAction;
import com.privalio.actions.RidesPageAction;
import com.privalio.actions.TimeoutErrorAction;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.redux.actions.RideAddedAction;
import com.privalio.redux.actions.RideSavedAction;
import com.privalio.state.RideListResult;
import com.privalio.state.RideSection;

import java.util.ArrayList;
import java.util.List;

import org.rekotlin.Action;

/**
 * Reducer for the paged ride list. Page 1 replaces the list; every later page is appended to it.
 */
public final class SettingsStateReducer {

    public static RideListResult reduce(Action action, RideListResult state) {
        if (state == null) {
            state = RideSection.create();
        }
        if (action instanceof CallerIndexAction) {
            state = state.copy(true, false, state.getPage(), state.getRides(), state.getMeta(), null);
        } else if (action instanceof RidesPageAction) {
            RidesPageAction pageAction = (RidesPageAction) action;
            List<Ride> rides = new ArrayList<>();
            // Pages above 1 keep the rides held so far: holding 20 rides and receiving page 2 with
            // 20 more gives 40. Page 1 starts empty, so a reload drops the old rides.
            if (pageAction.getPage() > 1) {
                rides.addAll(state.getRides());
            }
            rides.addAll(pageAction.getPayload().getData());
            state = state.copy(false, true, pageAction.getPage(), rides, pageAction.getPayload().getMeta(), null);
        } else if (action instanceof TimeoutErrorAction) {
            state = state.copy(false, false, state.getPage(), state.getRides(), state.getMeta(), ((TimeoutErrorAction) action).getPayload());
        } else if (action instanceof RideAddedAction) {
            List<Ride> rides = new ArrayList<>(state.getRides());
            // The new ride goes first, ahead of every paged ride, and the page and meta stay as
            // they were.
            rides.add(0, ((RideAddedAction) action).getPayload());
            state = state.copy(state.isLoading(), state.isLoaded(), state.getPage(), rides, state.getMeta(), state.getError());
        } else if (action instanceof RideSavedAction) {
            // The saved ride replaces the ride with the same id; other rides stay as they are.
            Ride saved = ((RideSavedAction) action).getPayload();
            List<Ride> rides = new ArrayList<>();
            // Order is kept, and a saved ride whose id is not listed leaves the content unchanged.
            for (Ride ride : state.getRides()) {
                rides.add(ride.getId() == saved.getId() ? saved : ride);
            }
            state = state.copy(state.isLoading(), state.isLoaded(), state.getPage(), rides, state.getMeta(), state.getError());
        }
        return state;
    }
}
