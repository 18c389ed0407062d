/*
 * Opens the Google sign-in from the email login through closeButton, takes the intent it started
 * and feeds back either a signed-in result or a cancel. A signed-in account makes the backend
 * create one user whose email comes from the given id, and then bike registration shows. A cancel
 * leaves the email login with its password field visible and shows no registration.
 */
package com.privalio.component.login.ui;

import android.app.Activity;
import android.content.Intent;

import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.component.login.LoginJourney;
import com.stella.stella.R;

import org.junit.Test;

import standin.signin.GoogleSignInPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: from the email login a user signs in with a Google account. */
public class GoogleLoginTest extends LoginJourney {

    @Test
    public void aGoogleAccountSignsIn() {
        openLoginMenu();
        tap(R.id.loginButton);
        activity.findViewById(R.id.closeButton).performClick();
        idle();
        // Google's sign-in page, started for a result, answers with the chosen account.
        Intent page = shadowOf(application()).getNextStartedActivity();
        shadowOf(activity).receiveResult(page, GoogleSignInPage.RESULT_CODE, GoogleSignInPage.signedIn("google-rider", "rider@gmail.invalid"));
        idle();
        follow();
        assertEquals(1, backend().usersWithEmail("google-rider@social.invalid").size());
        assertTrue(shows(BikeRegistrationFragment.class));
    }

    @Test
    public void aCancelledGoogleSignInSignsNobodyIn() {
        openLoginMenu();
        tap(R.id.loginButton);
        activity.findViewById(R.id.closeButton).performClick();
        idle();
        Intent page = shadowOf(application()).getNextStartedActivity();
        // A cancelled result with an empty intent must leave nobody signed in.
        shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertTrue(activity.findViewById(R.id.cntLoginPassword).isShown());
        assertFalse(shows(BikeRegistrationFragment.class));
    }
}
