/*
 * Drives RideUpdateForegroundService directly through Robolectric's ServiceController, using its
 * start and stop action strings after sign-in and launch. It checks the foreground notification
 * the service posts and the activity that notification opens. It also checks that the backend
 * opens a phone ride for the bike on start and closes it on stop.
 */
package com.privalio.services.paag.location.update;

import android.app.Notification;
import android.content.Intent;

import com.privalio.activity.DashboardActivity;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 86: the ride service, started and stopped as the ride screen starts it, tracks a phone ride in the background. */
public class RideUpdateForegroundServiceTest extends StartedApp {

    /**
     * An explicit intent for the service that carries only the action string, which selects
     * starting or stopping.
     */
    private static Intent action(String action) {
        return new Intent(application(), RideUpdateForegroundService.class).setAction(action);
    }

    @Test
    public void theServiceTracksAPhoneRideUnderItsNotification() {
        int user = backend().addUser("ride86@example.com", "secret1", "Rider");
        int bike = backend().addBike(user, "Ride bike", "FR-8601", "350000000008601", 1);
        signIn("ride86@example.com", "secret1");
        launch();

        ServiceController<RideUpdateForegroundService> service =
                Robolectric.buildService(RideUpdateForegroundService.class, action("ACTION_START_FOREGROUND_SERVICE")).create().startCommand(0, 1);
        idle();
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(string(R.string.ride_in_progress_floatr_title), shadowOf(shown).getContentTitle().toString());
        // Tapping the notification must lead to DashboardActivity.
        assertEquals(DashboardActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(backend().rides.phoneRideOpen(bike));

        // The stop intent goes to the same service instance, with start id 2.
        service.withIntent(action("ACTION_STOP_FOREGROUND_SERVICE")).startCommand(0, 2);
        idle();
        assertFalse(backend().rides.phoneRideOpen(bike));
        // After the stop, the bike's first ride record must be typed as a phone ride.
        assertEquals("phone", backend().rides.rides(bike).get(0).get("ride_type").getAsString());
    }
}
