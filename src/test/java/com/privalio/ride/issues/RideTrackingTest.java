/*
 * Runs phone-tracked rides through the ride tab. Location permission is granted first, the start
 * button opens the tracker, and positions are fed through Robolectric's LocationManager shadow.
 * Ending a ride through its confirm countdown leads to the recap, or, if the phone never moved, to
 * a short-ride warning. Another test registers a new bike type and puts the bike in reach, to see
 * the tab report it connected. endRide is shared by both ride tests and expects the tracker
 * fragment to be on screen when it is called.
 */
package com.privalio.ride.issues;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.privalio.activity.DashboardActivity;
import com.privalio.d.ui.MapJobs;
import com.stella.stella.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 39 and 40: a ride started from the ride tab of a bike that is not connected, tracked with the phone's positions, and ended. */
public class RideTrackingTest extends MapJobs {

    @Test
    public void aRideFromTheRideTabSendsThePhonesPositionsAndEndsInItsRecap() {
        int user = backend().addUser("ride39@example.com", "secret1", "Rider");
        int bike = backend().addBike(user, "City bike", "FR-3901", "350000000003901", 2);
        shadowOf(application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn("ride39@example.com", "secret1");
        assertTrue(launch() instanceof DashboardActivity);
        RideDashboardFragment start = shown(RideDashboardFragment.class);
        assertNotNull(start);
        tapIn(start, R.id.primaryButton);
        // on API 31 and later the tracker's worker runs the ride (job 86)
        assertNotNull(shown(RideTrackerFragment.class));
        // the phone moves along the canal
        ShadowLocationManager gps = shadowOf((LocationManager) application().getSystemService(Context.LOCATION_SERVICE));
        // Four fixes, each 0.002 degrees of latitude (about 222.4 m) north of the last, so the
        // path covers three gaps, about 667 m, and ends at 52.3791.
        for (int i = 0; i < 4; i++) {
            Location at = new Location(LocationManager.GPS_PROVIDER);
            at.setLatitude(52.3731 + i * 0.002);
            at.setLongitude(4.8926);
            at.setSpeed(4);
            at.setAccuracy(5);
            at.setTime(System.currentTimeMillis());
            gps.simulateLocation(at);
            // the app sends the phone's position every 15 seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            idle();
        }
        // the backend got the phone's positions, and the tracker counts the distance ridden
        assertEquals(52.3791, backend().rides.lastLocationOf(bike).get("lat").getAsDouble(), 1e-4);
        // 0.7 is the roughly 0.667 km of the three gaps, shown to one decimal.
        assertTrue(hasText(shown(RideTrackerFragment.class).requireView(), "0.7"));
        // job 40: ending it shows its recap, with the distance the backend computed from the positions
        endRide();
        RideSummaryFragment recap = shown(RideSummaryFragment.class);
        assertNotNull(recap);
        // 0.6672 is the backend's distance in km for the same three gaps: 3 × 222.4 m = 667.2 m.
        assertTrue(hasText(recap.requireView(), "0.6672"));
    }

    @Test
    public void theRideTabShowsTheBikesBluetoothStatus() {
        int user = backend().addUser("ble39@example.com", "secret1", "Rider");
        // A new bike type is registered and used for this bike, so the ride tab has a Bluetooth
        // status to show.
        int type = backend().bikes.addBikeType("Classic with Bluetooth", "frame_number_only_flow", "CL-BLE-39", "non_connected", "bluetooth");
        int bike = backend().addBike(user, "City bike", "FR-3902", "350000000003902", type);
        bikeInReach(bike);
        signIn("ble39@example.com", "secret1");
        launch();
        View tab = shown(RideDashboardFragment.class).requireView();
        String connected = string(R.string.bike_dashboard_ble_status_connected);
        // The status arrives asynchronously, so idle is repeated up to 20 times until the
        // connected text appears; the assert after the loop fails if it never does.
        for (int i = 0; i < 20 && !hasText(tab, connected); i++) {
            idle();
        }
        assertTrue(hasText(tab, connected));
    }

    @Test
    public void aRideEndedBeforeMovingWarnsThatItIsShort() {
        int user = backend().addUser("ride40@example.com", "secret1", "Rider");
        backend().addBike(user, "City bike", "FR-4001", "350000000004001", 2);
        shadowOf(application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn("ride40@example.com", "secret1");
        launch();
        tapIn(shown(RideDashboardFragment.class), R.id.primaryButton);
        // The ride ends straight after it starts, with no position fed. The tracker then stays on
        // screen with its warning instead of moving on to the recap.
        endRide();
        RideTrackerFragment tracker = shown(RideTrackerFragment.class);
        assertNotNull(tracker);
        assertTrue(hasText(tracker.requireView(), string(R.string.track_ride_warning_short_ride_description)));
    }

    /** The end button, then its countdown to confirm. */
    private void endRide() {
        tapIn(shown(RideTrackerFragment.class), R.id.actionCard);
        View countdown = null;
        // The confirm text embeds the seconds left, so each count from 5 down to 1 is tried until
        // a view with that text is found.
        for (int n = 5; n > 0 && countdown == null; n--) {
            countdown = textView(shown(RideTrackerFragment.class).requireView(), String.format(string(R.string.track_ride_confirm), n));
        }
        // idle runs the confirmation, so the next screen is in place before callers look it up.
        countdown.performClick();
        idle();
    }
}
