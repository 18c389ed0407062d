/*
 * Checks the settings rows of the more tab. openSettings seeds one bike per given type, naming the
 * first City bike and the rest Cargo bike, then signs in, launches the app and opens the tab. The
 * tests scroll to each row before checking it, both for rows that must appear and for rows that
 * must not.
 */
package com.privalio.ui.bike.settings;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 68: the more tab lists the settings of the current bike, in the order the features give. */
public class BikeSettingsTest extends StartedApp {

    private void openSettings(String email, int... bikeTypes) {
        int user = backend().addUser(email, "secret1", "Rider");
        for (int i = 0; i < bikeTypes.length; i++) {
            // Appending the index keeps the identifiers of one user's bikes distinct.
            backend().addBike(user, i == 0 ? "City bike" : "Cargo bike", "FR-" + email.hashCode() + i, "36" + Math.abs(email.hashCode()) + i, bikeTypes[i]);
        }
        signIn(email, "secret1");
        launch();
        tap(R.id.navigation_more);
    }

    @Test
    public void theMoreTabListsTheBikeAndTheOtherSettings() {
        openSettings("settings@example.com", 1);
        assertTrue(shows("City bike"));
        for (String item : new String[]{"Bike recovery", "Share your bike", "Remove bike", "Notifications", "Troubleshooting",
                "Privacy policy", "Add a bike", "FAQ", "Delete account", "Log out"}) {
            scrollTo(item);
            assertTrue(item, shows(item));
        }
        // With a single bike, no switch row is expected.
        scrollTo("Switch bike");
        assertFalse(shows("Switch bike"));
    }

    @Test
    public void aSecondBikeOffersSwitchingAndABikeWithoutConnectivityHasNoNotificationSettings() {
        // The first bike gets type 2 and the second type 1; the notification row is expected to be
        // missing with this order.
        openSettings("twobikes@example.com", 2, 1);
        scrollTo("Switch bike");
        assertTrue(shows("Switch bike"));
        scrollTo("Notifications");
        assertFalse(shows("Notifications"));
    }
}
