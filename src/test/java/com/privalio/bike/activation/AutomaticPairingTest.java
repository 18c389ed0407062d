/*
 * Checks automatic pairing. With the bike_pairing feature set to automatic, a new rider lands on
 * the pairing screen, and a bike is then added to their account on the backend. The test idles
 * until the completed text appears.
 */
package com.privalio.bike.activation;

import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 22: with automatic pairing, a rider without a bike waits until the dealer's pairing shows up. */
public class AutomaticPairingTest extends RegistrationSteps {

    @Test
    public void job22_theWaitingScreenNoticesTheBikePairedOnTheServer() {
        features("{\"bike_pairing\":{\"automatic\":true}}");
        newRiderStarts();
        assertTrue(showsScreen(BikePairingFragment.class));
        int n = unique();
        // The bike is added only after the screen is shown, so only a later server check can find
        // it.
        backend().addBike(user, "Paired bike", "AP-" + n, "36200000000" + n, CONNECT_IMEI);
        // The screen asks the server again every 30 s, on its own timer.
        for (int i = 0; i < 35 && !shows(string(R.string.bike_pairing_completed_desc)); i++) {
            idle();
        }
        assertTrue(shows(string(R.string.bike_pairing_completed_desc)));
    }
}
