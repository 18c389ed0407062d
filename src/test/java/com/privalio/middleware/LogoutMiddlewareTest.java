/*
 * Unit-tests LogoutMiddleware on a bare Application. It configures RestService if that has not
 * been done, stores an access token and a selected bike id, then runs an ActivityEvent through the
 * middleware built from the factory. The next function records the action and, at that moment, the
 * token and the stored bike id. This proves the sign-out happened before the action was passed on,
 * and the last assertion checks that MainActivity was started.
 */
package com.privalio.middleware;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.privalio.actions.ActivityEvent;
import com.privalio.activity.MainActivity;
import com.privalio.ctkit.networking.oauth.data.OauthData;
import com.privalio.ctkit.networking.oauth.store.CredentialStore;
import com.privalio.services.RestService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rekotlin.Action;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A plain Application is used so that the app's own Application class and its startup code do not
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogoutMiddlewareTest {

    @Test
    public void activityEventSignsOutBeforeItIsPassedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The configurator is static and keeps its instance, so it is configured only once and
        // later tests in the same process reuse it.
        if (RestService.configurator.getInstance() == null) {
            RestService.configurator.configure(activity.getApplicationContext(), "client", "secret", "http://localhost:9/", false, null);
        }
        CredentialStore credentials = RestService.configurator.getClient().getCredentialManager();
        OauthData token = new OauthData();
        token.setAccessToken("access");
        credentials.saveToken(token);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putInt("selected_bike_id", 7).apply();

        ActivityEvent event = new ActivityEvent(activity);
        List<Object> passedOn = new ArrayList<>();
        // The factory takes a dispatch function and a state getter, here both no-ops. The result
        // takes the next function, and what that returns takes the action.
        LogoutMiddleware.getFactory().invoke(action -> Unit.INSTANCE, () -> null)
                .invoke((Action action) -> {
                    passedOn.add(action);
                    // Captured inside next, so the values reflect the state at the moment the
                    // event is passed on.
                    passedOn.add(credentials.getCredentials().getAccessToken());
                    passedOn.add(prefs.getInt("selected_bike_id", -1));
                    return Unit.INSTANCE;
                })
                .invoke(event);

        List<Object> expected = new ArrayList<>();
        expected.add(event);
        expected.add(null);
        // 0 rather than the default -1 shows that the key still exists and was set to 0, not
        // removed.
        expected.add(0);
        assertEquals(expected, passedOn);
        // The middleware must also have started MainActivity from the event's activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
