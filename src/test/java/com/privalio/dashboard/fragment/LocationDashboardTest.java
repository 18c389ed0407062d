/*
 * Seeds a connected rider, signs in and checks that the dashboard shows the location, bike
 * location, rides and geofence fragments together. It then checks that the map places the bike at
 * the later of the two seeded points, and that after leaving and returning the rides card shows
 * the ride's distance.
 */
package com.privalio.dashboard.fragment;

import com.privalio.activity.DashboardActivity;
import com.privalio.d.ui.MapJobs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 46, 47 and 42: the location tab of a connected bike, its bike location card and its rides card. */
public class LocationDashboardTest extends MapJobs {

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
        // 52.3831 is the latitude of the second seeded location, the later one; the tolerance
        // absorbs floating-point rounding.
        assertEquals(52.3831, location.getLineComponent().getItems().get(0).getLat(), 1e-6);
        // job 42: the rides card shows the ride, its distance computed from the locations sent; the
        // card takes the rides with a change of the bike or geofences, or when it starts again
        leaveAndReturn();
        assertTrue(shows("1.3 km"));
    }
}
