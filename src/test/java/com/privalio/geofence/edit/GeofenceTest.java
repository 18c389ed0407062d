package com.privalio.geofence.edit;

import com.privalio.d.ui.MapJobs;
import com.privalio.dashboard.fragment.GeofenceListFragment;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 50, 51 and 52: the geofence card, creating, editing and deleting a geofence, and the geofences map. */
public class GeofenceTest extends MapJobs {

    @Test
    public void theGeofenceCardListsTheBikesGeofences() {
        int bike = connectedRider("geo50@example.com", "FR-5001");
        backend().rides.addGeofence(bike, "Home", 52.3731, 4.8926, 300);
        signIn("geo50@example.com", "secret1");
        launch();
        GeofenceListFragment card = shown(GeofenceListFragment.class);
        assertNotNull(card);
        com.privalio.ride.issues.ScratchTest.texts(card.requireView(), "");
        assertTrue(hasText(card.requireView(), "Home"));
    }
}
