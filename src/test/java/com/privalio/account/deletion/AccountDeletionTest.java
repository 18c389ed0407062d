/*
 * Deletes an account from the settings. The user helper seeds a backend user with one bike,
 * optionally with a connectivity subscription. It then signs in, launches the app and opens the
 * delete row on the more tab. The test confirms the deletion and expects the backend user to be
 * gone and the survey fragment shown.
 */
package com.privalio.account.deletion;

import androidx.fragment.app.FragmentActivity;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 66: deleting the account from the settings. */
public class AccountDeletionTest extends StartedApp {

    private int user(String email, boolean paid) {
        int user = backend().addUser(email, "secret1", "Deleter");
        // Plate and second value are derived from the email's length and first character; a
        // 20-character email starting with d gives DEL-20d.
        int bike = backend().addBike(user, "City bike", "DEL-" + email.length() + email.charAt(0), "3500000066" + email.length() + email.charAt(0), 2);
        if (paid) {
            long now = System.currentTimeMillis();
            // 86_400_000 ms is one day, so the subscription runs from one day back to 300 days
            // ahead.
            backend().grantSubscription(bike, "connectivity", new Date(now - 86_400_000L), new Date(now + 300 * 86_400_000L));
        }
        signIn(email, "secret1");
        launch();
        tap(R.id.navigation_more);
        tapRow("Delete account");
        return user;
    }

    private boolean showing(Class<?> fragment) {
        // Only the activity's top-level fragments are searched, not child fragments.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream().anyMatch(fragment::isInstance);
    }

    @Test
    public void anUnpaidUserConfirmsAndTheAccountIsGone() {
        int user = user("deleteme@example.com", false);
        tap(R.id.dismissButton);
        tapRow(string(R.string.account_delete_button));
        assertNull(backend().getUser(user));
        assertTrue(showing(DeleteAccountSurveyFragment.class));
    }
}
