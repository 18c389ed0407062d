package com.privalio.emergency.ui;

import androidx.fragment.app.FragmentActivity;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 61: the owner of a connected bike with crash detection turns it on and sees its contacts. */
public class EmergencyContactTest extends StartedApp {

    @Test
    public void switchingCrashDetectionOnShowsTheContacts() {
        int type = backend().bikes.addBikeType("Stella Guard", "imei_flow", "ST-GUARD-01", "bluetooth", "crash_detection");
        int user = backend().addUser("guarded@example.com", "secret1", "Guarded");
        int bike = backend().addBike(user, "Guard bike", "EMG-6101", "350000000006101", type);
        long now = System.currentTimeMillis();
        backend().grantSubscription(bike, "connectivity", new Date(now - 86_400_000L), new Date(now + 300 * 86_400_000L));
        signIn("guarded@example.com", "secret1");
        launch();
        tap(R.id.navigation_more);
        tap("Crash detection");
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(EmergencyContactFragment.class::isInstance));
        assertFalse(shows(string(R.string.no_friends_selected)));

        tap(R.id.containerLayout);
        assertTrue(shows(string(R.string.no_friends_selected)));
    }
}
