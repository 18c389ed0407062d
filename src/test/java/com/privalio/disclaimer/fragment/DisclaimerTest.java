/*
 * From the sign-up form, taps the terms text and checks that the disclaimer's web view loaded the
 * privacy URL filled in with the app shorthand and the device language. It then checks that the
 * licences link opens the open-source licences activity.
 */
package com.privalio.disclaimer.fragment;

import android.webkit.WebView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.privalio.component.login.LoginJourney;
import com.stella.stella.R;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: from the sign-up form a user reads the privacy statement and the open-source licences. */
public class DisclaimerTest extends LoginJourney {

    @Test
    public void theTermsLinkShowsThePrivacyStatementAndTheLicences() {
        openLoginMenu();
        tap(R.id.signUpButton);
        tap(R.id.termsConditionText);
        assertTrue(shows(DisclaimerFragment.class));
        WebView page = activity.findViewById(R.id.webview);
        // The expected URL is built from the same string resource and the current locale, so it
        // follows changes to either.
        assertEquals(String.format(string(R.string.privacy_statement_url), string(R.string.app_shorthand),
                Locale.getDefault().getLanguage()), shadowOf(page).getLastLoadedUrl());
        tap(R.id.licensesLink);
        assertTrue(activity instanceof OssLicensesMenuActivity);
    }
}
