/*
 * Launches the dashboard for a signed-in rider with one bike and reads the dynamic shortcuts it
 * published from ShortcutManager. It then finishes that activity and starts the rides shortcut's
 * intent, to see that shortcut land on the ride list inside a fresh DashboardActivity.
 */
package com.privalio.shortcuts;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.DashboardActivity;
import com.privalio.ride.details.RideListFragment;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 88: the dashboard publishes the launcher shortcuts, and the rides shortcut opens the ride list. */
public class ShortcutHelperTest extends StartedApp {

    @Test
    public void theRidesShortcutOpensTheRideList() {
        int user = backend().addUser("shortcut@example.com", "secret1", "Shortcut");
        backend().addBike(user, "City bike", "FR-8801", "350000000008801", 1);
        signIn("shortcut@example.com", "secret1");
        launch();

        List<ShortcutInfo> shortcuts = application().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // Compared as a set of short labels, so order does not matter, but exactly these four
        // labels must be present.
        assertEquals(Set.of(string(R.string.tab_activity), string(R.string.rides), string(R.string.geofences), string(R.string.tab_health)),
                shortcuts.stream().map(s -> s.getShortLabel().toString()).collect(Collectors.toSet()));

        // The first activity is finished so the shortcut's intent starts a fresh one, which then
        // becomes activity.
        activity.finish();
        // The rides shortcut is found by its short label; get throws if no shortcut matches.
        start(shortcuts.stream().filter(s -> s.getShortLabel().equals(string(R.string.rides))).findFirst().get().getIntent());
        assertTrue(activity instanceof DashboardActivity);
        // Any fragment in the manager counts, so the ride list need not be the only fragment or
        // the top one.
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(RideListFragment.class::isInstance));
    }
}
