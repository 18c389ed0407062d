/*
 * Signs in one user with the demo flag and one without, opens the location tab and taps its
 * refresh button. Only the flagged user ends on the demo notice screen with its message, and the
 * unflagged user never reaches that screen.
 */
package com.privalio.component.login;

import com.privalio.activity.DashboardActivity;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 14: the demo account may look around, but a change it asks for shows the demo notice. */
public class DemoWarningTest extends LoginJourney {

    @Test
    public void theDemoAccountCannotManageTheSubscription() {
        int demo = backend().addUser("demo-only@example.com", "secret12", "Demo");
        // The flag is a property on the backend's user record, so the second test's user, created
        // without it, takes the ordinary path.
        backend().getUser(demo).addProperty("is_demo_account", true);
        backend().addBike(demo, "Demo bike", "FR-1401", "350000000001401", 1);
        signIn("demo-only@example.com", "secret12");
        launch();
        assertTrue(activity instanceof DashboardActivity);
        tap(R.id.navigation_location);
        // The refresh is the change the account asks for, and for the demo user it is what opens
        // the notice.
        tap(R.id.refreshButton);
        assertTrue(activity instanceof DemoWarningActivity);
        assertTrue(shows(string(R.string.demo_warning_message)));
    }

    @Test
    public void anOrdinaryAccountGetsNoDemoNotice() {
        int user = backend().addUser("not-demo@example.com", "secret12", "Owner");
        backend().addBike(user, "Own bike", "FR-1402", "350000000001402", 1);
        signIn("not-demo@example.com", "secret12");
        launch();
        tap(R.id.navigation_location);
        tap(R.id.refreshButton);
        assertFalse(activity instanceof DemoWarningActivity);
    }
}
