package com.privalio.dashboard.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.DashboardActivity;
import com.privalio.start.StartedApp;

import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 46, 47 and 42: the location tab of a connected bike, its bike location card and its rides card. */
public class LocationDashboardTest extends StartedApp {

    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;

    /** A rider whose connected bike has a connectivity subscription and rode from Dam square an hour ago; returns the bike id. */
    static int connectedRider(String email, String frame) {
        int user = backend().addUser(email, "secret1", "Rider");
        int bike = backend().addBike(user, "City bike", frame, "35" + frame.replaceAll("\\D", "") + "00000000".substring(frame.replaceAll("\\D", "").length()), 1);
        long t = System.currentTimeMillis() - HOUR;
        backend().services.grantSubscription(bike, "connectivity", new Date(t - DAY), new Date(t + 365 * DAY));
        backend().rides.addLocation(bike, 52.3731, 4.8926, new Date(t), 15);
        backend().rides.addLocation(bike, 52.3831, 4.9026, new Date(t + 600_000), 15);
        backend().rides.addRide(bike, new Date(t - 1000), new Date(t + 601_000));
        return bike;
    }

    @SuppressWarnings("unchecked")
    <F extends Fragment> F shown(Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        return null;
    }

    @Test
    public void theLocationTabShowsTheBikeItsRidesAndGeofences() {
        connectedRider("loc46@example.com", "FR-4601");
        signIn("loc46@example.com", "secret1");
        assertTrue(launch() instanceof DashboardActivity);
        assertNotNull(shown(LocationDashboardFragment.class));
        BikeLocationFragment location = shown(BikeLocationFragment.class);
        assertNotNull(location);
        assertNotNull(shown(RideDashboardFragment.class));
        assertNotNull(shown(GeofenceListFragment.class));
        // job 47: the bike is drawn where it was seen last
        assertTrue(location.isStyleLoaded());
        assertEquals(52.3831, location.getLineComponent().getItems().get(0).getLat(), 1e-6);
        // job 42: the rides card shows the ride, its distance computed from the locations sent
        assertTrue(shows("1.3 km"));
    }
}
