/*
 * With request pairing on, a rider enters the frame number of a bike tied to another owner's
 * e-mail. They get the pairing screen and send a support request naming themselves and that frame
 * number.
 */
package com.privalio.bikepairing.fragment;

import com.google.gson.JsonObject;
import com.privalio.bike.activation.RegistrationSteps;
import com.stella.stella.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 21: a frame number registered to someone else leads to asking support for access. */
public class BikeInUseTest extends RegistrationSteps {

    @Test
    public void job21_aBikeInUseAsksSupportForAccess() {
        features("{\"bike_pairing\":{\"request_pairing\":true}}");
        int n = unique();
        int bike = backend().addKnownBike("IU-" + n, "35500000000" + n, "IU" + n, CONNECT_IMEI);
        // Gives the known bike an owner's e-mail, the case this flow treats as in use.
        backend().bikes.setKnownBikeEmail(bike, "first.owner@example.com");
        newRiderStarts();
        enterFrameNumber("IU-" + n);
        assertTrue(showsScreen(BikePairingFragment.class));
        tap(string(R.string.bike_reg_send_request));
        assertTrue(shows(string(R.string.request_pairing_done_title)));
        List<JsonObject> requests = backend().services.supportRequests();
        // The newest request is the one this test sent.
        JsonObject last = requests.get(requests.size() - 1);
        assertEquals(user, last.get("user_id").getAsInt());
        assertEquals("IU-" + n, last.get("activation_code").getAsString());
    }
}
