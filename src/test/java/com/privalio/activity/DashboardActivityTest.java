package com.privalio.activity;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privalio.ui.bike.settings.BikeSettingsFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the main dashboard, its bottom tabs and the activity badge. */
public class DashboardActivityTest extends TwoBikeDashboard {

    private int activityIcon() {
        MenuItem item = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(R.id.navigation_activity);
        Drawable icon = item.getIcon();
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void newActivitiesBadgeTheActivityTabAndTheTabsSwitchScreens() {
        twoBikes("badge");
        backend().services.addActivity(user, "Battery low", "Charge your bike", false);
        activity.sendBroadcast(new android.content.Intent("notification_receiver"));
        idle();
        assertEquals(R.drawable.ic_tabbar_activity_square_notif_svg, activityIcon());
        tap(R.id.navigation_more);
        assertNotNull(shown(BikeSettingsFragment.class));
    }
}
