package com.privalio.component.login;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: a new user goes through the tour, opens the email login and signs in. */
public class EmailLoginTest extends StartedApp {

    private void openLoginMenu() {
        launch();
        for (int i = 0; i < 3; i++) {
            tap(R.id.nextButton);
        }
    }

    /** Types into a field the user can see. */
    private void type(int id, String text) {
        EditText field = activity.findViewById(id);
        if (field == null) dump(activity.getWindow().getDecorView(), "");
        assertTrue(field.isShown());
        field.setText(text);
    }

    static void dump(android.view.View v, String ind) {
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + name + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void aUserLogsInWithEmailAndPassword() {
        int user = backend().addUser("login@example.com", "secret12", "Login");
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
        tap(R.id.loginCard);
        assertTrue(shows(string(R.string.general_validation_invalid_email)));
        type(R.id.cntLoginPassword, "not-it");
        tap(R.id.loginCard);
        assertTrue(shows(string(R.string.login_error_message)));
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
        tap(R.id.loginCard);
        assertTrue(shows(string(R.string.terms_and_condition_please_accept)));
        tap(R.id.termsConditionCheckBox);
        tap(R.id.loginCard);
        assertEquals(1, backend().usersWithEmail("taken@example.com").size());
        assertFalse(shows(BikeRegistrationFragment.class));
    }

    private boolean shows(Class<?> fragment) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment::isInstance);
    }
}
