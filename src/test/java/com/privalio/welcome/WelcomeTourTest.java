/*
 * Pages the welcome tour with three taps on the next button and checks that the login fragment
 * appears only after the last one.
 */
package com.privalio.welcome;

import androidx.fragment.app.FragmentActivity;

import com.privalio.component.login.LoginHostFragment;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: the welcome tour pages through, and its last page leads to the login screen. */
public class WelcomeTourTest extends StartedApp {

    @Test
    public void theTourPagesThroughToTheLoginScreen() {
        launch();
        tap(R.id.nextButton);
        assertTrue(shows(string(R.string.login_step_2_title)));
        tap(R.id.nextButton);
        assertTrue(shows(string(R.string.welcome_page_btn_get_started)));
        // The login host must not exist before the last page's button is tapped.
        assertFalse(loginShown());
        tap(R.id.nextButton);
        assertTrue(loginShown());
    }

    private boolean loginShown() {
        // getFragments lists only fragments added directly to the activity's manager, so a
        // LoginHostFragment nested inside another fragment would not be found.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(LoginHostFragment.class::isInstance);
    }
}
