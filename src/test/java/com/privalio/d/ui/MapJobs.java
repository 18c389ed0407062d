/*
 * Base for the map-related job tests. connectedRider seeds a user, a bike with a connectivity
 * subscription, two location points and a ride around them, and keeps the ride id in a static
 * field. shown searches the fragment tree for a visible fragment, and tapIn clicks a view inside a
 * fragment and lets the app settle.
 */
package com.privalio.d.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.start.StartedApp;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertNotNull;

/** What the ride, location and geofence job tests share: a rider with a connected bike, and the fragments on screen. */
public abstract class MapJobs extends StartedApp {

    protected static final long HOUR = 3600_000L;
    protected static final long DAY = 24 * HOUR;
    /** The ride that connectedRider seeded. */
    protected static int ride;

    /** A rider whose connected bike has a connectivity subscription and rode from Dam square today, an hour ago or since midnight; returns the bike id. */
    protected static int connectedRider(String email, String frame) {
        int user = backend().addUser(email, "secret1", "Rider");
        // Non-digits are stripped from the frame so it can follow the number prefix: FR-4601 gives
        // 3500000000 followed by 4601.
        String digits = frame.replaceAll("\\D", "");
        int bike = backend().addBike(user, "City bike", frame, "3500000000" + digits, 1);
        long now = System.currentTimeMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // The ride starts at the later of an hour ago and a third of the way from midnight to now,
        // so it always falls today. At 00:30 that gives 00:10; at 09:00 it gives 08:00.
        long t = Math.max(now - HOUR, midnight.getTimeInMillis() + (now - midnight.getTimeInMillis()) / 3);
        // The second point comes half the remaining time later, capped at ten minutes. At 09:00
        // that is 600000 ms; at 00:30 it is (30 - 10) / 2 = 10 minutes; at 00:03 it is one minute.
        long span = Math.min(600_000, (now - t) / 2);
        backend().services.grantSubscription(bike, "connectivity", new Date(t - DAY), new Date(t + 365 * DAY));
        backend().rides.addLocation(bike, 52.3731, 4.8926, new Date(t), 15);
        backend().rides.addLocation(bike, 52.3831, 4.9026, new Date(t + span), 15);
        // The ride's bounds are one second wider on each side than the two points, so both points
        // fall inside it.
        ride = backend().rides.addRide(bike, new Date(t - 1000), new Date(t + span + 1000));
        return bike;
    }

    /** The visible fragment of this type in the activity or inside its fragments, or null. */
    protected <F extends Fragment> F shown(Class<F> type) {
        return shown(type, ((FragmentActivity) activity).getSupportFragmentManager());
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F shown(Class<F> type, FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return (F) f;
            }
            // Children are searched depth first and only for added fragments, so a visible match
            // under an earlier fragment wins over a later top-level one.
            F child = f.isAdded() ? shown(type, f.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the view with this id inside the fragment's view, then lets the app run. */
    protected void tapIn(Fragment fragment, int id) {
        assertNotNull(fragment);
        View view = fragment.requireView().findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
        follow();
    }
}
