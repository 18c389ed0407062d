/*
 * Checks subscription behaviour. bike() creates an owner and a bike, optionally grants a
 * connectivity subscription running from a day ago to 300 days ahead, then signs in and launches.
 * The tests open the webshop, try the recovery flow, or ask the backend whether the bike was
 * claimed. showing looks for a fragment class among the activity's fragments.
 */
package com.privalio.helpers;

import androidx.fragment.app.FragmentActivity;

import com.privalio.start.StartedApp;
import com.privalio.theftcase.ui.TheftCaseOnBoardingStartFragment;
import com.privalio.web.fragments.WebFragment;
import com.stella.stella.R;

import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 63 to 65: the webshop, the bike's subscription state, and the period a newly claimed bike starts. */
public class SubscriptionTest extends StartedApp {

    private int bike(String email, String frame, boolean paid) {
        int user = backend().addUser(email, "secret1", "Subscriber");
        int bike = backend().addBike(user, "City bike", frame, "35000" + Math.abs(frame.hashCode()), 2);
        if (paid) {
            long now = System.currentTimeMillis();
            // 86_400_000L is one day in milliseconds. The L keeps 300 * 86_400_000 in long
            // arithmetic, because the product, 25,920,000,000, exceeds Integer.MAX_VALUE.
            backend().grantSubscription(bike, "connectivity", new Date(now - 86_400_000L), new Date(now + 300 * 86_400_000L));
        }
        signIn(email, "secret1");
        launch();
        return bike;
    }

    private boolean showing(Class<?> fragment) {
        // getFragments lists only the fragments added to the activity's own support manager, not
        // child fragments nested inside them.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream().anyMatch(fragment::isInstance);
    }

    @Test
    public void aConnectedBikeWithoutSubscriptionOpensTheWebshop() {
        int user = backend().addUser("shopper@example.com", "secret1", "Shopper");
        backend().addBike(user, "Connect bike", "SUB-6301", "350000000006301", 1);
        signIn("shopper@example.com", "secret1");
        launch();
        // The row is found by its English label, so the test depends on the English locale.
        tapRow("Manage subscription");
        assertTrue(showing(WebFragment.class));
    }

    @Test
    public void withoutConnectivityRecoveryStaysClosed() {
        bike("unpaid@example.com", "SUB-6401", false);
        tap(R.id.navigation_more);
        tapRow("Bike recovery");
        // Recovery must not open; instead the screen shows the not-the-owner title.
        assertFalse(showing(TheftCaseOnBoardingStartFragment.class));
        assertTrue(shows(string(R.string.settings_not_the_bike_owner_floatr_title)));
    }

    @Test
    public void anUnpaidOwnersBikeIsClaimed() {
        // Without a paid subscription the bike ends up claimed; with one, the next test expects no
        // new claim.
        assertTrue(backend().bikes.isClaimed(bike("claimer@example.com", "SUB-6501", false)));
    }

    @Test
    public void aPaidBikeIsNotClaimedAgain() {
        assertFalse(backend().bikes.isClaimed(bike("payer@example.com", "SUB-6502", true)));
    }
}
