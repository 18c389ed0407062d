/*
 * Checks that the notification settings screen, reached from the More tab, starts with the moving
 * alert off, and that one tap stores the flag on the bike's backend record and leaves the toggle
 * checked.
 */
package com.privalio.notifications.fragment;

import android.widget.Checkable;

import com.google.gson.JsonObject;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 69: the bike's push-notification settings are loaded from and saved to the backend. */
public class NotificationSettingsTest extends StartedApp {

    @Test
    public void aToggledNotificationIsSavedForTheBike() {
        int user = backend().addUser("notify@example.com", "secret1", "Rider");
        int bike = backend().addBike(user, "City bike", "FR-7201", "350000000007201", 1);
        signIn("notify@example.com", "secret1");
        launch();
        tap(R.id.navigation_more);
        tapRow("Notifications");
        assertFalse(((Checkable) text("Started moving")).isChecked());

        tap("Started moving");

        JsonObject stored = backend().bikes.getBike(bike);
        // The stored bike's JSON is the failure message, so a missing or false moving flag shows
        // what was actually saved.
        assertTrue(stored.toString(), stored.has("moving") && stored.get("moving").getAsBoolean());
        assertTrue(((Checkable) text("Started moving")).isChecked());
    }
}
