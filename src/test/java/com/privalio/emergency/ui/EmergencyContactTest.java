/*
 * Seeds a bike of a type that lists crash detection, gives it a live connectivity subscription and
 * signs its owner in. The first test opens crash detection from the more tab and checks that
 * tapping its switch container reveals the empty-contacts message. The second also seeds a friend
 * on the bike, picks that friend on the contact screen, and checks that the backend marks the
 * invite as an emergency contact and the first name shows.
 */
package com.privalio.emergency.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 61 and 62: the owner of a connected bike turns crash detection on and picks emergency contacts. */
public class EmergencyContactTest extends StartedApp {

    @Test
    public void switchingCrashDetectionOnShowsTheContacts() {
        int type = backend().bikes.addBikeType("Stella Guard", "imei_flow", "ST-GUARD-01", "bluetooth", "crash_detection");
        int user = backend().addUser("guarded@example.com", "secret1", "Guarded");
        int bike = backend().addBike(user, "Guard bike", "EMG-6101", "350000000006101", type);
        long now = System.currentTimeMillis();
        // The subscription runs from one day ago to 300 days ahead, 86_400_000 ms being one day,
        // so it is active while the test runs.
        backend().grantSubscription(bike, "connectivity", new Date(now - 86_400_000L), new Date(now + 300 * 86_400_000L));
        signIn("guarded@example.com", "secret1");
        launch();
        tap(R.id.navigation_more);
        tapRow("Crash detection");
        // Only top-level fragments are checked here, unlike the recursive helpers the other tests
        // use.
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(EmergencyContactFragment.class::isInstance));
        // Before the switch container is tapped, the empty-contacts message is not on screen.
        assertFalse(shows(string(R.string.no_friends_selected)));

        tap(R.id.containerLayout);
        assertTrue(shows(string(R.string.no_friends_selected)));
    }

    @Test
    public void theOwnerPicksAFriendAsEmergencyContact() throws Exception {
        int type = backend().bikes.addBikeType("Stella Guard 2", "imei_flow", "ST-GUARD-02", "bluetooth", "crash_detection");
        int user = backend().addUser("picker@example.com", "secret1", "Picker");
        int bike = backend().addBike(user, "Guard bike", "EMG-6201", "350000000006201", type);
        long now = System.currentTimeMillis();
        backend().grantSubscription(bike, "connectivity", new Date(now - 86_400_000L), new Date(now + 300 * 86_400_000L));
        int friend = backend().addUser("rescuer@example.com", "secret1", "Rescuer Friend");
        backend().bikes.addFriend(bike, friend);
        signIn("picker@example.com", "secret1");
        launch();
        tap(R.id.navigation_more);
        tapRow("Share your bike");
        activity.onBackPressed();
        idle();
        tapRow("Crash detection");
        tap(R.id.containerLayout);
        ((View) text(string(R.string.no_friends_selected)).getParent().getParent()).findViewById(R.id.card).performClick();
        idle();

        View selection = fragment(EmergencyContactFragment2.class).getView();
        ((View) textView(selection, "Rescuer Friend").getParent()).findViewById(R.id.cardView).performClick();
        tapIn(selection, string(R.string.select_contacts_done));
        assertTrue(backend().bikes.getInvite(bike, friend).get("is_emergency_contact").getAsBoolean());
        // Only the first word of the friend's name is looked for on screen after the selection is
        // done.
        assertTrue(shows("Rescuer"));
    }

    /**
     * Throws an AssertionError when no top-level fragment of the type is present, instead of
     * returning null.
     */
    private Fragment fragment(Class<? extends Fragment> type) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow(AssertionError::new);
    }

    /** Taps the text within this screen (or the row around it), then lets the app run. */
    private void tapIn(View root, String text) {
        View view = textView(root, text);
        // Climbs from the text to the nearest ancestor with a click listener; if none has one, the
        // loop stops at the topmost view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
