/*
 * Signs in with a bike and moves between dashboard tabs while a network is up. It then strips the
 * active network's capabilities and expects the next tab switch to end on the no-internet
 * activity.
 */
package com.privalio.base;

import android.content.Context;
import android.net.ConnectivityManager;

import com.privalio.activity.DashboardActivity;
import com.privalio.component.login.NoInternetFloatrActivity;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 79: entering a screen checks the service status; without a network the no-internet notice shows. */
public class ServiceStatusTest extends StartedApp {

    @Test
    public void enteringAScreenWithoutANetworkShowsTheNoInternetNotice() {
        int user = backend().addUser("status@example.com", "secret1", "Rider");
        backend().addBike(user, "City bike", "FR-7101", "350000000007101", 2);
        signIn("status@example.com", "secret1");
        assertTrue(launch() instanceof DashboardActivity);
        // With the network intact, switching tabs keeps the dashboard in front.
        tap(R.id.navigation_activity);
        assertTrue(activity instanceof DashboardActivity);

        ConnectivityManager connectivity = (ConnectivityManager) application().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An empty NetworkCapabilities is set on the active network, so that network reports no
        // capability, internet included.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        tap(R.id.navigation_more);

        // The class name is the assertion message, so a failure names the activity actually shown.
        assertTrue(activity.getClass().getSimpleName(), activity instanceof NoInternetFloatrActivity);
    }
}
