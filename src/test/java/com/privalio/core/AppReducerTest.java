/*
 * Exercises the app's reducer directly. One test dispatches a load through the store and reads the
 * bike slice back; the other builds a state from three actions and checks that an ActivityEvent
 * turns every slice back to its default. The runner uses a plain Application, so the app's own
 * startup does not run first.
 */
package com.privalio.core;

import android.app.Activity;
import android.app.Application;

import com.privalio.actions.ActivityEvent;
import com.privalio.actions.BikeSelectAction;
import com.privalio.actions.BikesLoadSuccessAction;
import com.privalio.actions.GeofenceStatsRequested;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.state.BikeState;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppReducerTest {

    /**
     * Only the id is set, and each call makes a new object, so the list comparison below passes
     * only if Bike equality treats two bikes with the same id as equal.
     */
    private static Bike bike(int id) {
        Bike bike = new Bike();
        bike.setId(id);
        return bike;
    }

    @Test
    public void storeKeepsTheBikesOfADispatchedLoad() {
        // The list is wrapped in a new ArrayList so the action gets a mutable list rather than the
        // fixed-size view that Arrays.asList returns.
        AppReducer.getStore().dispatch(new BikesLoadSuccessAction(new ArrayList<>(Arrays.asList(bike(1)))));

        BikeState bikeState = AppReducer.getStore().getState().getBikeState();
        assertTrue(bikeState.isLoaded());
        assertEquals(Arrays.asList(bike(1)), bikeState.getBikes());
    }

    @Test
    public void activityEventResetsEverySliceToItsDefault() {
        // Starting from null as the previous state, three actions fill the bike list, the selected
        // bike and the geofence stats, so the state differs from the defaults before the reset.
        AppState state = AppReducer.reduce(new BikesLoadSuccessAction(new ArrayList<>(Arrays.asList(bike(1)))), null);
        state = AppReducer.reduce(new BikeSelectAction(bike(1)), state);
        state = AppReducer.reduce(new GeofenceStatsRequested(1), state);

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppState reset = AppReducer.reduce(new ActivityEvent(activity), state);
        // Every bit of the mask but bits 20 and 23 takes the slice's default. The chart slice (bit 20)
        // and the location history filter (bit 23) are taken from the result, since their defaults
        // hold the time they were made.
        AppState defaults = new AppState(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, reset.getChartDetailState(), null, null,
                reset.getLocationHistoryFilterState(), null, null, null, 124780543, null);
        // Checking that the state before the reset differs proves the reset changed something,
        // rather than both sides already being defaults.
        assertNotEquals(defaults, state);
        assertEquals(defaults, reset);
    }
}
