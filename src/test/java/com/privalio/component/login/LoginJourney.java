/*
 * Base for the login tests: it launches the app and advances the welcome tour to the login menu.
 * It also types into a field only after asserting that the field is shown, and searches
 * recursively through each fragment's child manager for a visible fragment of a given type.
 */
package com.privalio.component.login;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import static org.junit.Assert.assertTrue;

/** The way a new user reaches the login screens: from the start, through the welcome tour. */
public abstract class LoginJourney extends StartedApp {

    protected void openLoginMenu() {
        launch();
        // Three taps on the next button move through the tour's pages to the login menu.
        for (int i = 0; i < 3; i++) {
            tap(R.id.nextButton);
        }
    }

    /** Types into a field the user can see. */
    protected void type(int id, String text) {
        EditText field = activity.findViewById(id);
        // Asserting visibility first keeps a test from filling a field that is hidden on the
        // current screen.
        assertTrue(field.isShown());
        field.setText(text);
    }

    /** Whether a fragment of this type is on the screen, also inside another fragment. */
    protected boolean shows(Class<?> fragment) {
        return holds(((FragmentActivity) activity).getSupportFragmentManager(), fragment);
    }

    private static boolean holds(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A hidden match does not count, but the search still descends into that fragment's
            // children.
            if ((type.isInstance(fragment) && fragment.isVisible()) || holds(fragment.getChildFragmentManager(), type)) {
                return true;
            }
        }
        return false;
    }
}
