package com.privalio.ride.details;

import androidx.recyclerview.widget.RecyclerView;


import com.privalio.dashboard.fragment.RideDashboardFragment;
import com.privalio.d.ui.MapJobs;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 43 and 44: all rides, from the rides card, and one ride's details on a map. */
public class RideListTest extends MapJobs {

    @Test
    public void theRidesCardOpensTheListOfAllRides() {
        connectedRider("list43@example.com", "FR-4301");
        signIn("list43@example.com", "secret1");
        launch();
        tapIn(shown(RideDashboardFragment.class), R.id.card);
        RecyclerView list = first(shown(RideListFragment.class).requireView(), RecyclerView.class);
        // a month's header, then its ride
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(hasText(list.getChildAt(1), "1.3 km"));
    }

    @Test
    public void aRideOfTheListShowsItsRouteOnAMap() {
        connectedRider("map44@example.com", "FR-4401");
        signIn("map44@example.com", "secret1");
        launch();
        tapIn(shown(RideDashboardFragment.class), R.id.card);
        RecyclerView list = first(shown(RideListFragment.class).requireView(), RecyclerView.class);
        list.getChildAt(1).findViewById(R.id.rideImageHolderCardView).performClick();
        idle();
        RideDetailsFragment details = shown(RideDetailsFragment.class);
        assertNotNull(details);
        // the average speed the backend computed from the locations, and the route through them
        assertTrue(hasText(details.requireView(), "7.8"));
        assertEquals(2, details.getRouteComponent().getItems().size());
    }
}
