package com.privalio.bike.activation;

import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 15 to 20: a rider without a bike starts adding one and registers it. */
public class BikeRegistrationTest extends RegistrationSteps {

    @Test
    public void job15_aRiderWithoutABikeIsWelcomedAndStartsAddingOne() {
        newRiderStarts();
        assertTrue(showsScreen(BikeRegistrationWelcomeFragment.class));
        tap(R.id.startButton);
        assertTrue(showsScreen(RegisterBikeFragment.class));
        assertTrue(shows(string(R.string.scan_frame_no_title)));
    }

    @Test
    public void job16and18_aFrameNumberOfAnImeiBikeLeadsToTheImeiThatRegistersIt() {
        int n = unique();
        String imei = String.format("3510000000%05d", n);
        int bike = backend().addKnownBike("IM-" + n, imei, "CODE" + n, CONNECT_IMEI);
        newRiderStarts();
        enterFrameNumber("IM-" + n);
        assertTrue(showsScreen(ImeiFragment.class));
        tap(string(R.string.scan_frame_no_input_manually));
        type(R.id.imeiNoEdtTxtFirst, imei);
        tap("Next button");
        assertTrue(activity instanceof BikeCustomiseActivity);
        assertEquals(user, backend().bikes.getBike(bike).get("user_id").getAsInt());
        assertTrue(backend().bikes.getBike(bike).get("claimed").getAsBoolean());
    }
}
