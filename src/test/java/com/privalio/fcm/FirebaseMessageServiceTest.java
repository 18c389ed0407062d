/*
 * Drives the push path end to end under Robolectric. Each test sets up a rider against the
 * in-process backend, or leaves the phone signed out, and builds a message with push. It then
 * hands the message to a messaging service through deliver, which binds the service and runs
 * Firebase's broadcast processor until its task completes. Afterwards the tests read what the app
 * left behind: a posted notification and the intent it opens, the stored token and the backend's
 * device list, or the activity tab's icon. The bike field is written by signedInOnDashboard and
 * read afterwards, so that helper must run first.
 */
package com.privalio.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.privalio.activity.DashboardActivity;
import com.privalio.start.StartedApp;
import com.stella.stella.R;

import com.privalio.start.ShadowMessagingServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 83 to 85: a push message, a new push token, and the dashboard's badge when a push arrives. */
public class FirebaseMessageServiceTest extends StartedApp {

    /**
     * The messaging server's part: Firebase's broadcast processor hands the message to the
     * messaging service, which the phone binds as the manifest declares it.
     */
    private void deliver(Intent message, Class<? extends Service> service) throws Exception {
        // The service is created by hand and its binder is registered under its component name, so
        // the processor's bind call reaches this instance.
        Service bound = Robolectric.buildService(service).create().get();
        shadowOf(application()).setComponentNameAndServiceForBindService(new ComponentName(application(), service),
                bound.onBind(new Intent("com.google.firebase.MESSAGING_EVENT")));
        // A new process has no connection to the service yet.
        FcmBroadcastProcessor.reset();
        // process returns a Task that the loop below polls. Each pass idles the main looper so
        // work posted to it runs, and the 20 ms sleep gives work on other threads time to finish.
        Task<Integer> handedOn = new FcmBroadcastProcessor(application()).process(message);
        while (!handedOn.isComplete()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A final idle runs whatever the service posted after the hand-off.
        idle();
    }

    /**
     * The varargs are read as key/value pairs: push("83", "a", "b") puts extra "a" = "b". An odd
     * count throws ArrayIndexOutOfBoundsException on the last key. The id also builds the message
     * id, "msg-83".
     */
    private static Intent push(String id, String... data) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("google.message_id", "msg-" + id);
        message.putExtra("from", "1234567890");
        message.putExtra("id", id);
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        return message;
    }

    /**
     * Bike id of the rider last set up by signedInOnDashboard; it stays 0 until that helper runs.
     */
    private int bike;

    private int signedInOnDashboard(String email) {
        int user = backend().addUser(email, "secret1", "Pusher");
        // The frame and number come from the email's hashCode, so each test's rider gets a
        // different bike. Math.abs keeps the minus sign out of the number.
        bike = backend().addBike(user, "Push bike", "FR-" + email.hashCode(), "35" + Math.abs(email.hashCode()), 1);
        signIn(email, "secret1");
        assertTrue(launch() instanceof DashboardActivity);
        return user;
    }

    @Test
    public void anInviteRequestShowsANotificationForTheFriendsView() throws Exception {
        signedInOnDashboard("push83@example.com");
        deliver(push("83", "body_loc_key", "inviterequested", "body_loc_args", "[\"Anna\"]", "bike_id", String.valueOf(bike)),
                FirebaseMessageService.class);

        // The notification is looked up by 83, the same value as the push's "id" extra, so the
        // service is expected to use that extra as the notification id.
        Notification shown = shadowOf(application().getSystemService(NotificationManager.class)).getNotification(83);
        assertEquals("Anna wants to follow your bike", shadowOf(shown).getContentText().toString());
        // getSavedIntent returns the intent that the PendingIntent wraps; its extras say where a
        // tap on the notification leads.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("friends_view", opens.getStringExtra("move_to_action"));
        assertEquals(bike, opens.getIntExtra("bike_id", 0));
    }

    @Test
    public void aPushForASignedOutPhoneIsDropped() throws Exception {
        // Launching with nobody signed in leaves no user for the push to belong to.
        launch();
        deliver(push("99", "message", "Your bike has news"), FirebaseMessageService.class);
        assertTrue(shadowOf(application().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void aRefreshedTokenIsStoredThenRegisteredAtTheNextStart() throws Exception {
        int user = backend().addUser("token84@example.com", "secret1", "Pusher");
        signIn("token84@example.com", "secret1");
        // the push server hands this install a new token
        ShadowMessagingServer.token = "token-84";
        try {
            deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-84"), FirebaseIdService.class);
            assertEquals("token-84", PreferenceManager.getDefaultSharedPreferences(application()).getString("fcmtoken", null));
            // The next start is what sends the stored token to the backend, so the device list is
            // only checked after launch.
            launch();
            assertTrue(backend().services.devices(user).contains("token-84"));
        } finally {
            ShadowMessagingServer.token = null;
        }
    }

    @Test
    public void aPushBadgesTheActivityTab() throws Exception {
        int user = signedInOnDashboard("push85@example.com");
        MenuItem tab = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(R.id.navigation_activity);
        // Before any push, the tab shows its plain icon. The assertion below expects the
        // notification variant once a push arrives.
        assertEquals(R.drawable.ic_tabbar_activity, shadowOf(tab.getIcon()).getCreatedFromResId());

        // The activity is added before the push, so it already exists in the backend when the app
        // reacts to the push.
        backend().services.addActivity(user, "activity_header", "activity_sub", false);
        deliver(push("85", "message", "Your bike has news"), FirebaseMessageService.class);
        assertEquals(R.drawable.ic_tabbar_activity_square_notif_svg, shadowOf(tab.getIcon()).getCreatedFromResId());
    }
}
