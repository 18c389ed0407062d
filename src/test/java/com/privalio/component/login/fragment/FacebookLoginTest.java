/*
 * Walks to the email login, taps backButton to start the Facebook screen and answers its result
 * with a token for fb-rider. It then checks that the backend created exactly one user with the
 * email derived from that id and that the app moved on to bike registration.
 */
package com.privalio.component.login.fragment;

import android.content.Intent;

import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.component.login.LoginJourney;
import com.stella.stella.R;

import org.junit.Test;

import standin.signin.FacebookLoginPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: from the email login a user signs in with Facebook. */
public class FacebookLoginTest extends LoginJourney {

    @Test
    public void aFacebookAccountSignsIn() {
        openLoginMenu();
        tap(R.id.loginButton);
        // Visibility is asserted first because performClick would also fire the listener of a
        // hidden view.
        assertTrue(activity.findViewById(R.id.backButton).isShown());
        activity.findViewById(R.id.backButton).performClick();
        idle();
        // Facebook's login screen, started for a result, answers with an access token.
        Intent page = shadowOf(application()).getNextStartedActivity();
        shadowOf(activity).receiveResult(page, FacebookLoginPage.RESULT_CODE, FacebookLoginPage.loggedIn(page, "fb-rider"));
        idle();
        follow();
        assertEquals(1, backend().usersWithEmail("fb-rider@social.invalid").size());
        assertTrue(shows(BikeRegistrationFragment.class));
    }
}
