/*
 * Covers geofences for a connected rider's bike. The dashboard card lists the backend's geofences,
 * the editor saves new ones and renames or deletes existing ones, and the overview map shows a
 * geofence with its statistics. Each test seeds the backend, signs in and launches. drawAndSave
 * also grants location permissions and simulates a GPS fix before opening the editor from the
 * card's add button. Where the outcome is a save, the tests check the backend's JSON (name,
 * center, radius) rather than the screen.
 */
package com.privalio.geofence.edit;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.privalio.d.ui.MapJobs;
import com.privalio.dashboard.fragment.GeofenceListFragment;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 50, 51 and 52: the geofence card, creating, editing and deleting a geofence, and the geofences map. */
public class GeofenceTest extends MapJobs {

    @Test
    public void theGeofenceCardListsTheBikesGeofences() {
        int bike = connectedRider("geo50@example.com", "FR-5001");
        backend().rides.addGeofence(bike, "Home", 52.3731, 4.8926, 300);
        signIn("geo50@example.com", "secret1");
        launch();
        // shown finds the card among the displayed fragments; it would be null if the dashboard
        // had no geofence card.
        GeofenceListFragment card = shown(GeofenceListFragment.class);
        assertNotNull(card);
        assertTrue(hasText(card.requireView(), "Home"));
    }

    /** Opens the geofence editor of a rider whose phone is at the Rijksmuseum, names the geofence and saves it; returns what the backend holds. */
    private List<JsonObject> drawAndSave(String email, String frame, String name) {
        int bike = connectedRider(email, frame);
        // the rider lets the app see where the phone is
        shadowOf(application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is stamped with the current time and simulated before launch, so it is already
        // the phone's location when the editor asks for one.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.3600);
        here.setLongitude(4.8852);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) application().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        signIn(email, "secret1");
        launch();
        // The add button is found by its visible text, not by an id, so a changed string resource
        // changes what is tapped.
        textView(shown(GeofenceListFragment.class).requireView(), string(com.stella.stella.R.string.geofence_add_button)).performClick();
        idle();
        GeofenceEditFragment editor = shown(GeofenceEditFragment.class);
        assertNotNull(editor);
        // The editor's first EditText is taken to be the name field.
        first(editor.requireView(), EditText.class).setText(name);
        textView(editor.requireView(), string(com.stella.stella.R.string.geofence_save_button)).performClick();
        idle();
        // The backend's list after the save; the callers check its size and fields.
        return backend().rides.geofencesOf(bike);
    }

    @Test
    public void aGeofenceDrawnAroundThePhoneIsSaved() {
        List<JsonObject> saved = drawAndSave("geo51@example.com", "FR-5101", "Work");
        assertEquals(1, saved.size());
        assertEquals("Work", saved.get(0).get("name").getAsString());
        // a circle: the map's centre where the phone is (job 87: its last location, fetched once), the smallest radius the editor offers
        assertEquals(52.3600, saved.get(0).getAsJsonObject("center").get("lat").getAsDouble(), 0.0001);
        assertEquals(150, saved.get(0).get("radius").getAsInt());
    }

    @Test
    public void aGeofenceSavedWithoutANameTakesTheHint() {
        // Whitespace only, so the name counts as empty and the saved name must be the hint string.
        List<JsonObject> saved = drawAndSave("geo51b@example.com", "FR-5102", "  ");
        assertEquals(string(com.stella.stella.R.string.geofence_name_hint), saved.get(0).get("name").getAsString());
    }

    @Test
    public void theGeofencesMapShowsThemWithTheirStatistics() {
        int bike = connectedRider("geo52@example.com", "FR-5201");
        // the ride from Dam square entered this geofence once
        backend().rides.addGeofence(bike, "Oost", 52.3831, 4.9026, 300);
        signIn("geo52@example.com", "secret1");
        launch();
        // A tap on the card opens the overview map for the bike's geofences.
        tapIn(shown(GeofenceListFragment.class), com.stella.stella.R.id.cardView);
        GeofenceOverviewFragment map = shown(GeofenceOverviewFragment.class);
        assertNotNull(map);
        assertEquals("Oost", map.getLocationComponent().getItems().get(0).getName());
        // its statistics: how often the bike entered it, from the locations the backend holds
        assertEquals("1", ((android.widget.TextView) map.requireView().findViewById(com.stella.stella.R.id.countText)).getText().toString());
        // its card says which of how many it is; the invitation to add one is hidden while there are geofences
        assertTrue(hasText(map.requireView(), "1 of 1"));
        assertFalse(textView(map.requireView(), string(com.stella.stella.R.string.geofence_add_button)).isShown());
    }

    @Test
    public void aGeofenceOnTheMapIsRenamedThenDeleted() {
        int bike = connectedRider("geo51c@example.com", "FR-5103");
        backend().rides.addGeofence(bike, "Oost", 52.3831, 4.9026, 300);
        signIn("geo51c@example.com", "secret1");
        launch();
        tapIn(shown(GeofenceListFragment.class), com.stella.stella.R.id.cardView);
        // The edit button on the overview opens the editor already filled in for the shown
        // geofence.
        tapIn(shown(GeofenceOverviewFragment.class), com.stella.stella.R.id.editButton);
        GeofenceEditFragment editor = shown(GeofenceEditFragment.class);
        first(editor.requireView(), EditText.class).setText("Oosterpark");
        textView(editor.requireView(), string(com.stella.stella.R.string.geofence_save_button)).performClick();
        idle();
        // Only the first entry is read, so this relies on the rename updating the one geofence
        // instead of adding a second.
        JsonObject saved = backend().rides.geofencesOf(bike).get(0);
        assertEquals("Oosterpark", saved.get("name").getAsString());

        tapIn(shown(GeofenceOverviewFragment.class), com.stella.stella.R.id.editButton);
        // On an existing geofence's editor, the primary button deletes it, which leaves the
        // backend list empty.
        tapIn(shown(GeofenceEditFragment.class), com.stella.stella.R.id.primaryButton);
        assertTrue(backend().rides.geofencesOf(bike).isEmpty());
    }
}
