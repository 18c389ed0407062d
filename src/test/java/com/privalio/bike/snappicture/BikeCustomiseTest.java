package com.privalio.bike.snappicture;

import com.privalio.bike.activation.RegistrationSteps;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 23: a newly registered bike is personalised: its picture is asked for. */
public class BikeCustomiseTest extends RegistrationSteps {

    @Test
    public void job23_aNewBikeIsAskedForItsPicture() {
        int n = unique();
        String imei = String.format("3610000000%05d", n);
        backend().addKnownBike("PC-" + n, imei, "PC" + n, CONNECT_IMEI);
        newRiderStarts();
        enterFrameNumber("PC-" + n);
        tap(string(R.string.scan_frame_no_input_manually));
        type(R.id.imeiNoEdtTxtFirst, imei);
        tap("Next button");
        assertTrue(activity instanceof BikeCustomiseActivity);
        assertTrue(showsScreen(SnapPictureFragment.class));

        tap("Confirm button");
        assertTrue(showsScreen(CameraFragment.class));
    }
}
