/*
 * Both tests go through askForReset, which types the email on the email login, taps the email
 * button and then taps reset. A known email shows the recovery fragment; an unknown one leaves it
 * hidden and raises an alert dialog.
 */
package com.privalio.component.login.fragment;

import com.privalio.component.login.LoginJourney;
import com.stella.stella.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 10: a user who forgot the password asks for a reset mail from the email login. */
public class PasswordResetTest extends LoginJourney {

    private void askForReset(String email) {
        openLoginMenu();
        tap(R.id.loginButton);
        type(R.id.cntLoginEmail, email);
        tap(string(R.string.login_overview_btn_email));
        tap(R.id.resetButton);
    }

    @Test
    public void aResetMailIsSentForAKnownEmail() {
        backend().addUser("forgot@example.com", "secret12", "Forgot");
        askForReset("forgot@example.com");
        assertTrue(shows(PasswordRecoveryFragment.class));
    }

    @Test
    public void anUnknownEmailIsRefused() {
        askForReset("nobody@example.com");
        assertFalse(shows(PasswordRecoveryFragment.class));
        // getLatestAlertDialog returns null when no dialog was shown, so in that case this line
        // fails with an exception instead of a false assertion.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
