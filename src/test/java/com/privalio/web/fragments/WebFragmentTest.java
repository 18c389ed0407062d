/*
 * Checks that the FAQ row of the more tab opens the web view on the support link string.
 */
package com.privalio.web.fragments;

import android.webkit.WebView;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 70: the FAQ item opens the in-app web page with the FAQ address. */
public class WebFragmentTest extends StartedApp {

    @Test
    public void theFaqOpensInTheInAppWebPage() {
        int user = backend().addUser("faq@example.com", "secret1", "Rider");
        backend().addBike(user, "City bike", "FR-7001", "350000000007001", 1);
        signIn("faq@example.com", "secret1");
        launch();
        tap(R.id.navigation_more);
        tapRow("FAQ");

        WebView page = activity.findViewById(R.id.webView);
        // Robolectric's shadow records the last URL given to the WebView without loading anything,
        // so the address is compared as passed in.
        assertEquals(string(R.string.support_link), shadowOf(page).getLastLoadedUrl());
    }
}
