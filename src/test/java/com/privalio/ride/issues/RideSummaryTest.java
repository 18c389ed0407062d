/*
 * Opens a ride's recap by the path a rider takes, from the dashboard card to the ride list, then
 * the details, then the recap. It checks the recap's time and distance, and renaming the ride
 * through the recap's text box. openSummary names the ride in the backend first, so the details
 * screen has a name to tap. The tests expect a typed name to reach the backend once focus leaves
 * the box, and an empty box to change nothing.
 */
package com.privalio.ride.issues;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.d.ui.MapJobs;
import com.privalio.dashboard.fragment.RideDashboardFragment;
import com.privalio.ride.details.RideDetailsFragment;
import com.privalio.ride.details.RideListFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 41: a ride's recap, reached from its details, and renaming the ride there. */
public class RideSummaryTest extends MapJobs {

    private RideSummaryFragment openSummary(String email, String frame) {
        connectedRider(email, frame);
        // The name is set before sign-in so the details screen loads it; it is also the text
        // tapped below to reach the recap.
        backend().rides.getRide(ride).addProperty("name", "Evening loop");
        signIn(email, "secret1");
        launch();
        tapIn(shown(RideDashboardFragment.class), R.id.card);
        first(shown(RideListFragment.class).requireView(), RecyclerView.class).getChildAt(1)
                .findViewById(R.id.rideImageHolderCardView).performClick();
        idle();
        // The ride's name in the details is what leads to its recap.
        textView(shown(RideDetailsFragment.class).requireView(), "Evening loop").performClick();
        idle();
        RideSummaryFragment summary = shown(RideSummaryFragment.class);
        assertNotNull(summary);
        return summary;
    }

    private void rename(RideSummaryFragment summary, String name) {
        EditText notes = first(summary.requireView(), EditText.class);
        // Focus is taken before the text changes and dropped after, giving the box the same focus
        // change a rider makes when typing.
        notes.requestFocus();
        notes.setText(name);
        notes.clearFocus();
        idle();
    }

    @Test
    public void theRecapRenamesTheRide() {
        RideSummaryFragment summary = openSummary("sum41@example.com", "FR-4101");
        // the recap shows the ride's time
        long seconds = backend().rides.getRide(ride).get("active_time").getAsLong();
        // Active time is stored in seconds and shown as minutes and seconds, so 125 seconds is
        // expected as 02:05.
        assertTrue(hasText(summary.requireView(), String.format("%02d:%02d", seconds / 60, seconds % 60)));
        // and its distance, in km
        double metres = backend().rides.getRide(ride).get("distance_traveled").getAsDouble();
        // Metres divided by 1000 and printed as Java prints a double, so 1500 m is expected as
        // 1.5.
        assertTrue(hasText(summary.requireView(), String.valueOf(metres / 1000)));
        rename(summary, "Canal loop");
        assertEquals("Canal loop", backend().rides.getRide(ride).get("name").getAsString());
    }

    @Test
    public void aNameLeftEmptyKeepsTheRidesName() {
        RideSummaryFragment summary = openSummary("sum41b@example.com", "FR-4102");
        EditText notes = first(summary.requireView(), EditText.class);
        // into the box and out again without typing
        notes.requestFocus();
        // Focus leaves the box without any text being set, which the screen must treat as no new
        // name.
        notes.clearFocus();
        idle();
        assertEquals("Evening loop", backend().rides.getRide(ride).get("name").getAsString());
        // the name it keeps stays in sight
        assertEquals("", notes.getText().toString());
        assertEquals("Evening loop", notes.getHint().toString());
    }
}
