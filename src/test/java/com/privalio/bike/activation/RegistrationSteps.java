/*
 * Shared steps for registration tests. Each test starts a fresh rider with no bike, signs in,
 * launches the app and drives the frame number screen. Numbers from unique() keep e-mails, frame
 * numbers and IMEIs apart within one process. The Remote Config features a test sets are cleared
 * after it, and showsScreen searches the whole fragment tree for a visible screen.
 */
package com.privalio.bike.activation;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.After;

import static org.junit.Assert.assertNotNull;

/** Steps a new rider takes to register a bike, shared by the registration and pairing tests. */
public abstract class RegistrationSteps extends StartedApp {

    /**
     * One counter shared by every subclass, starting at 1; getAndIncrement never hands out the
     * same value twice.
     */
    private static final AtomicInteger NEXT = new AtomicInteger(1);
    /** Seeded bike types of the backend stand-in. */
    protected static final int CONNECT_IMEI = 1, CLASSIC_FRAME_ONLY = 2, BOOKLET = 3;

    /**
     * Backend id of the rider that newRiderStarts created; tests compare a bike's user_id with it.
     */
    protected int user;

    @After
    public void defaultFeatures() {
        // Clears the features a test set, so the next test starts with none.
        FirebaseRemoteConfig.setStandInRemoteValues(Collections.emptyMap());
    }

    /** The app's features as Remote Config hands them out. */
    protected static void features(String json) {
        FirebaseRemoteConfig.setStandInRemoteValues(Collections.singletonMap("features", json));
    }

    /** A unique number for frame numbers, IMEIs and e-mails of one test. */
    protected static int unique() {
        return NEXT.getAndIncrement();
    }

    /** A signed-in rider without a bike starts the app: the splash sends them to registration. */
    protected void newRiderStarts() {
        // nanoTime is added, so the address still differs if the counter starts again at 1.
        String email = "rider" + unique() + "-" + System.nanoTime() + "@example.com";
        user = backend().addUser(email, "secret1", "New Rider");
        signIn(email, "secret1");
        launch();
    }

    /** From the welcome screen to the frame number field, typed and sent. */
    protected void enterFrameNumber(String frameNumber) {
        tap(R.id.startButton);
        // Without frame scanning the same button reads "enter frame number".
        tap(string(shows(string(R.string.scan_frame_no_input_manually))
                ? R.string.scan_frame_no_input_manually : R.string.enter_frame_no_title));
        type(R.id.frameNoEdtTxt, frameNumber);
        tap(string(R.string.general_btn_next));
    }

    protected void type(int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull("no field " + id, field);
        // setText changes the field directly, without key events.
        field.setText(text);
    }

    /** Whether this screen is among the shown fragments, at any depth. */
    protected boolean showsScreen(Class<? extends Fragment> screen) {
        return shows(((FragmentActivity) activity).getSupportFragmentManager(), screen);
    }

    private static boolean shows(FragmentManager fm, Class<? extends Fragment> screen) {
        for (Fragment f : fm.getFragments()) {
            // A matching fragment counts only when it is visible, but child managers are searched
            // whether or not their parent is visible. The first match returns true.
            if ((screen.isInstance(f) && f.isVisible()) || shows(f.getChildFragmentManager(), screen)) {
                return true;
            }
        }
        return false;
    }
}
