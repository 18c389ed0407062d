/*
 * Checks that, with two bikes, the dashboard opens on the connectivity screen for the bike without
 * connectivity and shows the manage subscription text.
 */
package com.privalio.bike.details;

import com.privalio.activity.TwoBikeDashboard;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/** Job 34: a bike without connectivity opens the dashboard on the connectivity screen, which offers the subscription. */
public class ConnectivityTest extends TwoBikeDashboard {

    @Test
    public void aBikeWithoutConnectivityIsShownItsConnectivityStatus() {
        twoBikes("connectivity");
        assertNotNull(shown(ConnectivityFragment.class));
        text(string(R.string.manage_subscription));
    }
}
