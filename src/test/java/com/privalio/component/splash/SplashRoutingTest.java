/*
 * Checks the three routes out of launch by what the returned activity holds. No session gives
 * MainActivity with the welcome tour and its first step title, a signed-in user without a bike
 * gets bike registration, and a user with a bike gets DashboardActivity.
 */
package com.privalio.component.splash;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.start.StartedApp;
import com.privalio.welcome.WelcomeFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 1: the start routes a new user, a user without a bike and a user with a bike. */
public class SplashRoutingTest extends StartedApp {

    /**
     * Unlike LoginJourney's helper, this looks only at the activity's top-level fragments and
     * ignores visibility, so a fragment nested inside another would not be found.
     */
    private static boolean shows(Activity activity, Class<?> fragment) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment::isInstance);
    }

    @Test
    public void withoutASessionTheWelcomeTourShows() {
        Activity shown = launch();
        assertTrue(shown instanceof MainActivity);
        assertTrue(shows(shown, WelcomeFragment.class));
        assertTrue(shows(string(R.string.login_step_1_title)));
    }

    @Test
    public void aSignedInUserWithoutABikeIsSentToBikeRegistration() {
        backend().addUser("nobike@example.com", "secret1", "No Bike");
        signIn("nobike@example.com", "secret1");
        Activity shown = launch();
        // Registration is checked as a fragment, not as an activity, so it sits in whichever
        // activity launch returned.
        assertTrue(shows(shown, BikeRegistrationFragment.class));
    }

    @Test
    public void aSignedInUserWithABikeReachesTheDashboard() {
        int user = backend().addUser("rider@example.com", "secret1", "Rider");
        backend().addBike(user, "City bike", "FR-1001", "350000000001001", 2);
        signIn("rider@example.com", "secret1");
        assertTrue(launch() instanceof DashboardActivity);
    }
}
