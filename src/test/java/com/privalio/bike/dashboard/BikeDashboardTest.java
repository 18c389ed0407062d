/*
 * Checks the bike tab of the dashboard: the selected bike's name, its power toggle and cards, and
 * the connectivity details. It also checks a range card that fills in from a bike in reach, for a
 * rider whose only bike has a type with the bluetooth and range features.
 */
package com.privalio.bike.dashboard;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.privalio.activity.TwoBikeDashboard;
import com.privalio.bike.details.ConnectivityFragment;
import com.privalio.bike.details.DigitalLockFragment;
import com.privalio.binding.FragmentRangeBinding;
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

    @Test
    public void theRangeCardShowsTheConnectedBikesReading() {
        int type = backend().bikes.addBikeType("Range bike", "frame_number_only_flow", "RB-2901", "bluetooth", "non_connected", "range");
        int user = backend().addUser("range29@example.com", "secret1", "Rider");
        int bike = backend().addBike(user, "Range bike", "RB-2901", "350000000002901", type);
        bikeInReach(bike);
        signIn("range29@example.com", "secret1");
        launch();
        tap(R.id.navigation_bike);
        BikeLocationFragment range = shown(BikeLocationFragment.class);
        assertNotNull(range);
        FragmentRangeBinding card = DataBindingUtil.getBinding(range.requireView());
        // The reading arrives later, so the test idles up to 20 times until the binding holds a
        // range value.
        for (int i = 0; i < 20 && card.getRangeValue() == null; i++) {
            idle();
        }
        assertNotNull(card.getRangeValue());
        // The expected text is built from the same string resource and value, so the check follows
        // whatever number arrives.
        assertTrue(shows(application().getString(R.string.range_card_value, card.getRangeValue())));
    }

}
