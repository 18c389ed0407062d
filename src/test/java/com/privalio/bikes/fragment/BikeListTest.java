/*
 * Walks the two-bike dashboard's settings to the bike list, taps the bike labelled Classic and
 * checks that the app store's bike state now holds that bike's id.
 */
package com.privalio.bikes.fragment;

import com.privalio.activity.TwoBikeDashboard;
import com.privalio.core.AppReducer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 36: the rider switches the active bike from the settings. */
public class BikeListTest extends TwoBikeDashboard {

    @Test
    public void theOtherBikeBecomesTheActiveOne() {
        bikeTab("switch");
        settingsItem("switch_bike");
        assertNotNull(shown(BikeListFragment.class));
        tapOn("Classic");
        assertEquals(classicBike, AppReducer.getStore().getState().getBikeState().getBike().getId());
    }
}

