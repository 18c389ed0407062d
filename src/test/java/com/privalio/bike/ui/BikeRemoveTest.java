/*
 * Removes the city bike from a two-bike account through its settings item. Checks that the backend
 * bike has no owner and that the app's store now selects the classic bike.
 */
package com.privalio.bike.ui;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.TwoBikeDashboard;
import com.privalio.core.AppReducer;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 37: the rider removes a bike from the account and goes on with the other one. */
public class BikeRemoveTest extends TwoBikeDashboard {

    @Test
    public void aRemovedBikeLeavesTheAccountAndTheOtherBikeStays() {
        bikeTab("remove");
        settingsItem("remove_bike");
        BikeRemoveFragment remove = shown(BikeRemoveFragment.class);
        assertNotNull(remove);
        // Taps the confirm text first, then the removal fragment's primary button.
        tap(string(R.string.bike_remove_confirm));
        remove.requireView().findViewById(R.id.primaryButton).performClick();
        idle();
        follow();
        assertEquals(0, backend().bikes.getBike(cityBike).get("user_id").getAsInt());
        assertTrue(activity instanceof DashboardActivity);
        // The store's current bike shows which bike the dashboard moved to.
        assertEquals(classicBike, AppReducer.getStore().getState().getBikeState().getBike().getId());
    }
}
