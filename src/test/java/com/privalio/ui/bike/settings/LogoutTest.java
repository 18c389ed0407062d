/*
 * Checks that the Log out row returns to the login tour, and that a fresh launch still starts
 * there, so the sign-out persisted.
 */
package com.privalio.ui.bike.settings;

import com.privalio.activity.MainActivity;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 67: logging out from the settings ends the session and restarts at the welcome tour. */
public class LogoutTest extends StartedApp {

    @Test
    public void logOutRestartsSignedOut() {
        int user = backend().addUser("leaver@example.com", "secret1", "Leaver");
        backend().addBike(user, "City bike", "OUT-6701", "350000000006701", 2);
        signIn("leaver@example.com", "secret1");
        launch();
        tap(R.id.navigation_more);
        // tapRow returns the activity it lands on, which has to be MainActivity.
        assertTrue(tapRow("Log out") instanceof MainActivity);
        assertTrue(shows(string(R.string.login_step_1_title)));
        // Launching again checks that the session stays ended.
        assertTrue(launch() instanceof MainActivity);
        assertTrue(shows(string(R.string.login_step_1_title)));
    }
}
