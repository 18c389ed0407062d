/*
 * Points the backend property at a closed local port so every request fails. It then checks the
 * notice screen, that its button opens the Wi-Fi settings, and that a second try from the same
 * menu gets the smaller notice. The property is restored in finally so the tests that follow use
 * the real backend.
 */
package com.privalio.component.login;

import android.app.Activity;
import android.provider.Settings;

import com.privalio.base.StellaEnvironmentConfig;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: without a network the login menu shows the no-internet notice, then its small form. */
public class NoInternetTest extends LoginJourney {

    @Test
    public void withoutANetworkTheNoticeOpensTheWifiSettings() {
        openLoginMenu();
        Activity menu = activity;
        String backend = System.getProperty(StellaEnvironmentConfig.BACKEND_URL_PROPERTY);
        // The phone has no network: nothing answers at the backend's address.
        System.setProperty(StellaEnvironmentConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:9/");
        try {
            tap(R.id.forgotButton);
            assertTrue(activity instanceof NoInternetFloatrActivity);
            activity.findViewById(R.id.actionButton).performClick();
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(application()).getNextStartedActivity().getAction());
            // The settings intent is only recorded, not run, so the test returns to the menu
            // activity it saved before the first notice.
            activity = menu;
            idle();
            tap(R.id.forgotButton);
            assertTrue(activity instanceof NoInternetMicroFloatrActivity);
        } finally {
            System.setProperty(StellaEnvironmentConfig.BACKEND_URL_PROPERTY, backend);
        }
    }
}
