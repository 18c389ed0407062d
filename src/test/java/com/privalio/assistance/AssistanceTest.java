/*
 * Grants insurance to a connected bike and opens roadside assistance from the settings. It then
 * checks that the call button starts a dial intent for the configured assistance number.
 */
package com.privalio.assistance;

import com.privalio.activity.TwoBikeDashboard;
import com.stella.stella.R;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 38: an insured bike's owner opens roadside assistance from the settings and calls it. */
public class AssistanceTest extends TwoBikeDashboard {

    @Test
    public void roadsideAssistanceOpensForAnInsuredBike() {
        // The inherited fields are filled here instead of through twoBikes, which signs in and
        // launches at once and so leaves no point at which to grant the insurance before launch.
        user = backend().addUser("assist@example.com", "secret1", "Assist");
        cityBike = backend().addBike(user, "City bike", "FR-ASSIST-1", "350000000999001", 1);
        backend().addBike(user, "Classic", "FC-ASSIST-1", null, 2);
        // The insurance runs from one day ago to 300 days ahead, so it is active at launch.
        backend().grantSubscription(cityBike, "insurance", new Date(System.currentTimeMillis() - 86_400_000L), new Date(System.currentTimeMillis() + 86_400_000L * 300));
        signIn("assist@example.com", "secret1");
        launch();
        settingsItem("roadside_assistance");
        assertNotNull(shown(AssistanceFragment.class));
        text("FR-ASSIST-1");
        text(string(R.string.assistance_call)).performClick();
        // Robolectric records activities started from the application, and the next one recorded
        // is the one the call button launched.
        android.content.Intent call = org.robolectric.Shadows.shadowOf(application()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + string(R.string.ROADSIDE_ASSISTANCE_PHONE_NUMBER), call.getDataString());
    }
}
