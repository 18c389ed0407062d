/*
 * Covers the login menu's email sign-in, sign-up and demo login against the test backend. Each
 * test seeds accounts, opens the menu through the inherited openLoginMenu, fills the fields and
 * submits with loginCard. It then checks which activity or fragment is shown, what the backend
 * holds, and whether the fragment tagged "loader" has gone.
 */
package com.privalio.component.login;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 4: a new user goes through the tour, opens the email login and signs in. */
public class EmailLoginTest extends LoginJourney {

    @Test
    public void aUserLogsInWithEmailAndPassword() {
        int user = backend().addUser("login@example.com", "secret12", "Login");
        // The account gets a bike, and the sign-in is expected to end on the dashboard.
        backend().addBike(user, "City bike", "FR-4001", "350000000004001", 2);
        openLoginMenu();
        tap(R.id.loginButton);
        type(R.id.cntLoginEmail, "login@example.com");
        type(R.id.cntLoginPassword, "secret12");
        tap(R.id.loginCard);
        assertTrue(activity instanceof DashboardActivity);
    }

    @Test
    public void aWrongPasswordOrAnEmptyOneShowsAnError() {
        backend().addUser("wrongpw@example.com", "secret12", "Wrong");
        openLoginMenu();
        tap(R.id.loginButton);
        type(R.id.cntLoginEmail, "wrongpw@example.com");
        // The password is still empty here, so the first submit must fail on local validation
        // before a wrong password reaches the server.
        tap(R.id.loginCard);
        assertTrue(shows(string(R.string.general_validation_invalid_password)));
        type(R.id.cntLoginPassword, "not-it");
        tap(R.id.loginCard);
        assertTrue(shows(string(R.string.login_error_message)));
        // After both failures the app stays on MainActivity.
        assertTrue(activity instanceof MainActivity);
    }

    @Test
    public void aNewUserCreatesAnAccount() {
        openLoginMenu();
        tap(R.id.signUpButton);
        type(R.id.cntLoginName, "New Rider");
        type(R.id.cntLoginEmail, "signup@example.com");
        type(R.id.cntLoginPassword, "secret12");
        tap(R.id.termsConditionCheckBox);
        tap(R.id.loginCard);
        // The name typed in the form must be the one stored on the new backend record.
        assertEquals("New Rider", backend().usersWithEmail("signup@example.com").get(0).get("name").getAsString());
        assertTrue(shows(BikeRegistrationFragment.class));
    }

    @Test
    public void signUpNeedsTheTermsAndANewEmail() {
        backend().addUser("taken@example.com", "secret12", "First");
        openLoginMenu();
        tap(R.id.signUpButton);
        type(R.id.cntLoginName, "Second");
        type(R.id.cntLoginEmail, "taken@example.com");
        type(R.id.cntLoginPassword, "other123");
        // The terms box is not ticked yet, so this submit only shows the terms message.
        tap(R.id.loginCard);
        assertTrue(shows(string(R.string.terms_and_condition_please_accept)));
        tap(R.id.termsConditionCheckBox);
        tap(R.id.loginCard);
        // The taken email still maps to one account, so no duplicate was made.
        assertEquals(1, backend().usersWithEmail("taken@example.com").size());
        assertFalse(shows(BikeRegistrationFragment.class));
        // a well-formed email that is taken: the loader goes and the rider is told
        assertTrue(shows(string(R.string.validation_email_taken)));
        assertNull(loader());
    }

    /**
     * Looks up the fragment tagged "loader". It returns null once that fragment has been removed.
     */
    private androidx.fragment.app.Fragment loader() {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("loader");
    }

    @Test
    public void theDemoAccountOpensTheDashboard() {
        // The credentials come from the app's own string resources, so the seeded account matches
        // what the demo login sends.
        int demo = backend().addUser(string(R.string.demo_account_user), string(R.string.demo_account_password), "Demo");
        backend().addBike(demo, "Demo bike", "FR-9001", "350000000009001", 2);
        openLoginMenu();
        // In these tests, tapping the view with id forgotButton starts the demo login.
        tap(R.id.forgotButton);
        assertTrue(activity instanceof DashboardActivity);
    }

    @Test
    public void aFailedDemoLoginLetsGoOfTheLoader() {
        // no demo account on the server, so its login fails
        openLoginMenu();
        tap(R.id.forgotButton);
        assertTrue(activity instanceof MainActivity);
        // Even when the login fails, the loader must be removed rather than left on screen.
        assertNull(loader());
    }
}
