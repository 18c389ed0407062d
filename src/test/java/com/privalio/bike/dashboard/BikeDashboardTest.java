package com.privalio.bike.dashboard;

import android.view.View;
import android.widget.CompoundButton;

import com.privalio.activity.TwoBikeDashboard;
import com.privalio.bike.details.ConnectivityFragment;
import com.privalio.bike.details.DigitalLockFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 29 to 31: the bike dashboard, its "about your bike" cards and the power toggle. */
public class BikeDashboardTest extends TwoBikeDashboard {

    @Test
    public void theBikeTabShowsTheSelectedBikeItsControlsAndCards() {
        bikeTab("dashboard");
        assertNotNull(shown(BikeDashboardFragment.class));
        text("City bike");
        assertNotNull(shown(PowerToggleFragment.class));
        text(string(R.string.bike_dashboard_battery_not_available));
        text("No dealer linked");
    }

    @Test
    public void theConnectivityCardOpensItsDetails() {
        bikeTab("cards");
        tapOn("Connectivity");
        assertNotNull(shown(ConnectivityFragment.class));
    }

}
