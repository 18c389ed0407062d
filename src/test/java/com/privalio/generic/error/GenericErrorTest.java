/*
 * Verifies the generic error flow. A Remote Config "features" value carrying generic_error, with
 * an English message, is set before launch and its message must show. The value is then emptied,
 * and a tap on retry must start a new MainActivity that shows the first login step.
 */
package com.privalio.generic.error;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.privalio.activity.MainActivity;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Job 2: a connectivity or maintenance error from Remote Config, and its retry. */
public class GenericErrorTest extends StartedApp {

    /**
     * Runs after every test, including failing ones, so the error value never reaches another
     * test.
     */
    @After
    public void noMoreError() {
        FirebaseRemoteConfig.setStandInRemoteValues(Collections.emptyMap());
    }

    @Test
    public void theErrorShowsAndRetryRestartsTheApp() {
        FirebaseRemoteConfig.setStandInRemoteValues(Collections.singletonMap("features",
                "{\"generic_error\":{\"app_usable\":true,\"error_strings\":{\"en\":\"Down for maintenance\"}}}"));
        Activity first = launch();
        assertTrue(shows("Down for maintenance"));

        // Emptied before the tap, so the restarted app finds no error and goes on to login.
        FirebaseRemoteConfig.setStandInRemoteValues(Collections.emptyMap());
        Activity restarted = tap(R.id.retryButton);
        assertTrue(restarted instanceof MainActivity);
        // assertNotSame proves that retry built a fresh activity instead of returning the one that
        // showed the error.
        assertNotSame(first, restarted);
        assertTrue(shows(string(R.string.login_step_1_title)));
    }
}
