/*
 * Seeds a signed-in user with a bike whose privacy answer is false and who has no acceptance date,
 * so launch opens straight into the agreement fragment. One test taps registerLink and then
 * skipButton, which sets the backend flag and opens the dashboard. The other taps skipButton
 * alone, which leaves the flag false and the fragment on screen, then taps signInLink, which
 * returns to the welcome tour.
 */
package com.privalio.component.login.fragment;

import com.privalio.activity.DashboardActivity;
import com.privalio.component.login.LoginJourney;
import com.privalio.welcome.WelcomeFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 11: a signed-in user who has not accepted the privacy statement accepts or declines it. */
public class PrivacyAgreementTest extends LoginJourney {

    /** A user with a bike who has not yet answered the privacy statement, signed in. */
    static int userToAsk(String email) {
        int user = backend().addUser(email, "secret12", "Asked");
        // Both bike identifiers come from the email's hash, so users seeded with different emails
        // get their own. Math.abs drops the hash's minus sign before the value follows the 35
        // prefix.
        backend().addBike(user, "City bike", "FR-" + email.hashCode(), "35" + Math.abs(email.hashCode()), 2);
        backend().getUser(user).addProperty("agreed_to_privacy_statement", false);
        backend().getUser(user).remove("privacy_statement_accepted_on");
        return user;
    }

    @Test
    public void acceptingTheStatementOpensTheDashboard() {
        int user = userToAsk("privacy-yes@example.com");
        signIn("privacy-yes@example.com", "secret12");
        launch();
        assertTrue(shows(PrivacyAgreementFragment.class));
        // In these tests registerLink must be tapped before skipButton for the acceptance to be
        // sent.
        tap(R.id.registerLink);
        tap(R.id.skipButton);
        assertTrue(backend().getUser(user).get("agreed_to_privacy_statement").getAsBoolean());
        assertTrue(activity instanceof DashboardActivity);
    }

    @Test
    public void withoutTheTickNothingIsSentAndDecliningSignsOut() {
        int user = userToAsk("privacy-no@example.com");
        signIn("privacy-no@example.com", "secret12");
        launch();
        tap(R.id.skipButton);
        assertFalse(backend().getUser(user).get("agreed_to_privacy_statement").getAsBoolean());
        assertTrue(shows(PrivacyAgreementFragment.class));
        tap(R.id.signInLink);
        assertTrue(shows(WelcomeFragment.class));
    }
}
