/*
 * Calls BikeReducer.reduceBikes directly with actions, feeding each resulting state into the next
 * call, to check how selecting, updating and removing bikes change the list, the selection and the
 * loading flags. Starting states come from a load-success action rather than being built by hand.
 * Robolectric runs with a plain Application, so none of the app's own startup takes part.
 */
package com.privalio.reducer;

import android.app.Application;

import com.privalio.actions.BikeRemoveAction;
import com.privalio.actions.BikeSelectAction;
import com.privalio.actions.BikeUpdateAction;
import com.privalio.actions.BikesLoadSuccessAction;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.state.BikeState;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BikeReducerTest {

    private static Bike bike(int id, String name) {
        Bike bike = new Bike();
        bike.setId(id);
        bike.setName(name);
        return bike;
    }

    /**
     * Builds a loaded state by reducing a load-success action against a null previous state. The
     * bikes are copied into an ArrayList, so the reducer gets a resizable list rather than the
     * fixed-size one Arrays.asList returns.
     */
    private static BikeState withBikes(Bike... bikes) {
        return BikeReducer.reduceBikes(new BikesLoadSuccessAction(new ArrayList<>(Arrays.asList(bikes))), null);
    }

    @Test
    public void selectedBikeReloadsThenBecomesTheSelection() {
        Bike first = bike(1, "City");
        // Selecting only marks the state as loading again and not loaded; the selection itself
        // waits for the fetched bike.
        BikeState selecting = BikeReducer.reduceBikes(new BikeSelectAction(bike(2, "Trekking")), withBikes(first, bike(2, "Trekking")));
        assertTrue(selecting.isLoading());
        assertFalse(selecting.isLoaded());

        // The middleware fetches the selected bike and hands it back as BikeUpdateAction.
        Bike fetched = bike(2, "Trekking 2");
        BikeState selected = BikeReducer.reduceBikes(new BikeUpdateAction(fetched), selecting);
        assertEquals(fetched, selected.getSelectedBike());
        // The list still has two entries, with the fetched bike second, where the earlier bike
        // with id 2 was.
        assertEquals(Arrays.asList(first, fetched), selected.getBikes());
        assertTrue(selected.isLoaded());
        assertFalse(selected.isLoading());
    }

    @Test
    public void removedBikeLeavesTheListAndTheFirstRemainingIsSelected() {
        Bike first = bike(1, "City");
        Bike second = bike(2, "Trekking");
        Bike third = bike(3, "Cargo");
        // The second bike becomes the selection first, so the removal below takes away the current
        // selection.
        BikeState state = BikeReducer.reduceBikes(new BikeUpdateAction(second), withBikes(first, second, third));

        BikeState removed = BikeReducer.reduceBikes(new BikeRemoveAction(2), state);
        assertEquals(Arrays.asList(first, third), removed.getBikes());
        // With the selected bike gone, the selection falls back to the head of the remaining list.
        assertEquals(first, removed.getSelectedBike());
        // The earlier state still lists all three bikes, so removal builds a new list and leaves
        // the old state's list unchanged.
        assertEquals(Arrays.asList(first, second, third), state.getBikes());
    }
}
