/*
 * Walks the ride screens for a rider whose bike is connected. The dashboard's rides card opens the
 * list of all rides, a row of that list opens one ride's details with its speed and route, and the
 * ride's error mask decides which warning the details show. Both helpers follow the same path from
 * the card, through the list's second child (the first ride below its month header), to the
 * details fragment. The ride field is used to read and change that ride's record in the backend.
 */
package com.privalio.ride.details;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.FragmentRideDetailsBinding;
import com.privalio.dashboard.fragment.RideDashboardFragment;
import com.privalio.d.ui.MapJobs;
import com.privalio.repository.RideRepository;
import com.privalio.ride.issues.RideIssuesFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 43, 44 and 40: all rides, from the rides card, one ride's details on a map, and its warnings. */
public class RideListTest extends MapJobs {

    @Test
    public void theRidesCardOpensTheListOfAllRides() {
        int bike = connectedRider("list43@example.com", "FR-4301");
        signIn("list43@example.com", "secret1");
        // the bike is out on a phone ride: the card says so
        new RideRepository().postActiveTime(bike, 0, 0).blockingAwait();
        launch();
        assertTrue(textView(shown(RideDashboardFragment.class).requireView(), string(R.string.ride_in_progress_floatr_body)).isShown());
        tapIn(shown(RideDashboardFragment.class), R.id.card);
        RecyclerView list = first(shown(RideListFragment.class).requireView(), RecyclerView.class);
        // a month's header, then its ride
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is the month header, so child 1 is the ride row, and its distance comes from the
        // backend's record of that ride.
        assertTrue(hasText(list.getChildAt(1), "1.3 km"));
    }

    @Test
    public void aRideOfTheListShowsItsRouteOnAMap() {
        connectedRider("map44@example.com", "FR-4401");
        RideDetailsFragment details = detailsOfTheRide("map44@example.com");
        assertNotNull(details);
        // the average speed the backend computed from the locations (7.8 km/h, more when the ride fits in the minutes since midnight), and the route through them
        float speed = backend().rides.getRide(ride).get("average_speed").getAsFloat();
        // The value is read back from the backend rather than fixed, and the screen must show it
        // as String.valueOf prints a float, so any other formatting fails the check.
        assertTrue(speed > 0 && hasText(details.requireView(), String.valueOf(speed)));
        assertEquals(2, details.getRouteComponent().getItems().size());
    }

    /** Signs the connected rider in and opens their ride's details from the list of all rides. */
    private RideDetailsFragment detailsOfTheRide(String email) {
        signIn(email, "secret1");
        launch();
        tapIn(shown(RideDashboardFragment.class), R.id.card);
        RecyclerView list = first(shown(RideListFragment.class).requireView(), RecyclerView.class);
        // Child 1 skips the month header again, and the click goes to the row's image card. idle
        // lets the fragment transaction run before shown is asked for the details.
        list.getChildAt(1).findViewById(R.id.rideImageHolderCardView).performClick();
        idle();
        return shown(RideDetailsFragment.class);
    }

    /** Opens the details of a connected rider's ride whose tracker sent this error mask. */
    private FragmentRideDetailsBinding detailsOfARideWithErrorMask(String email, String frame, int mask) {
        connectedRider(email, frame);
        // The mask is written into the ride's backend record before sign-in, so the details screen
        // loads the ride with it.
        backend().rides.getRide(ride).addProperty("error_mask", mask);
        return DataBindingUtil.getBinding(detailsOfTheRide(email).requireView());
    }

    @Test
    public void aRideThatLostTheGpsSignalShowsItsWarning() {
        // the phone's location was lost during the ride: the tracker's error mask 1
        FragmentRideDetailsBinding details = detailsOfARideWithErrorMask("warn40@example.com", "FR-4002", 1);
        // job 40: the ride's warning box, then its learn-more text opens the ride's issues
        details.detailsSection.warningText.performClick();
        idle();
        // The issues screen that the click opens must carry the lost-GPS explanation.
        assertTrue(hasText(shown(RideIssuesFragment.class).requireView(), string(R.string.track_ride_completed_gps_description)));
    }

    @Test
    public void aRideThatLostTheBikesBluetoothSaysSo() {
        // the mask's bit 2: the bike's Bluetooth was lost
        FragmentRideDetailsBinding details = detailsOfARideWithErrorMask("warn40b@example.com", "FR-4003", 4);
        // startsWith leaves room for more text after the Bluetooth warning in the same view.
        assertTrue(details.detailsSection.warningText.getText().toString().startsWith(string(R.string.track_ride_details_warning_ble)));
    }
}
