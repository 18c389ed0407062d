/*
 * Dashboard tests built on TwoBikeDashboard. One checks that an incoming activity swaps the
 * activity tab's icon for its notification variant, and that the more tab opens bike settings. The
 * other seeds its own rider with the classic bike added first and checks which bottom tabs and
 * bike screens appear.
 */
package com.privalio.activity;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privalio.ui.bike.settings.BikeSettingsFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the main dashboard, its bottom tabs and the activity badge. */
public class DashboardActivityTest extends TwoBikeDashboard {

    /**
     * Robolectric's drawable shadow reports the resource id the icon was created from, which is
     * what the badge assertion compares.
     */
    private int activityIcon() {
        MenuItem item = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(R.id.navigation_activity);
        Drawable icon = item.getIcon();
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void newActivitiesBadgeTheActivityTabAndTheTabsSwitchScreens() {
        twoBikes("badge");
        backend().services.addActivity(user, "Battery low", "Charge your bike", false);
        // The broadcast goes out after the activity is seeded, and idle runs the queued
        // main-thread work before the icon is read.
        activity.sendBroadcast(new android.content.Intent("notification_receiver"));
        idle();
        assertEquals(R.drawable.ic_tabbar_activity_square_notif_svg, activityIcon());
        tap(R.id.navigation_more);
        assertNotNull(shown(BikeSettingsFragment.class));
    }

    @Test
    public void aBikeWithoutConnectivityGetsTheRideTabAndNoBikeControls() {
        // Unlike twoBikes, this seeds the classic bike, with a null fourth value, before the city
        // bike.
        int rider = backend().addUser("classic@example.com", "secret1", "Classic Rider");
        backend().addBike(rider, "Classic", "FC-CLASSIC-1", null, 2);
        backend().addBike(rider, "City bike", "FR-CLASSIC-2", "350000000888002", 1);
        signIn("classic@example.com", "secret1");
        launch();
        android.view.Menu menu = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        assertNotNull(menu.findItem(R.id.navigation_ride));
        assertNull(menu.findItem(R.id.navigation_location));
        // The bike tab must show the details fragment and no power toggle.
        tap(R.id.navigation_bike);
        assertNotNull(shown(com.privalio.bike.dashboard.BikeDetailsFragment.class));
        assertNull(shown(com.privalio.bike.dashboard.PowerToggleFragment.class));
    }
}
