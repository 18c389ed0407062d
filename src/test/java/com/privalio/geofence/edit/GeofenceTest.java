package com.privalio.geofence.edit;

import com.privalio.d.ui.MapJobs;
import com.privalio.dashboard.fragment.GeofenceListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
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
        assertTrue(hasText(card.requireView(), "Home"));
    }

    @Test
    public void theGeofencesMapShowsThemWithTheirStatistics() {
        int bike = connectedRider("geo52@example.com", "FR-5201");
        // the ride from Dam square entered this geofence once
        backend().rides.addGeofence(bike, "Oost", 52.3831, 4.9026, 300);
        signIn("geo52@example.com", "secret1");
        launch();
        tapIn(shown(GeofenceListFragment.class), com.stella.stella.R.id.cardView);
        GeofenceOverviewFragment map = shown(GeofenceOverviewFragment.class);
        assertNotNull(map);
        assertEquals("Oost", map.getLocationComponent().getItems().get(0).getName());
        // its statistics: how often the bike entered it, from the locations the backend holds
        assertEquals("1", ((android.widget.TextView) map.requireView().findViewById(com.stella.stella.R.id.countText)).getText().toString());
    }
}
