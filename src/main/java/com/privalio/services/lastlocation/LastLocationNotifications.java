/*
 * Builds the notification shown for location tracking and registers the low-importance channel it
 * posts to. buildNotification and createChannel use the same fixed channel id, so on API 26 and
 * above createChannel must run before a notification built here is posted. Tapping the
 * notification opens DashboardActivity with the ride-started action. The class holds no state and
 * is reached through instance.
 */
package com.privalio.services.lastlocation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.privalio.activity.DashboardActivity;
import com.stella.stella.R;

import kotlin.jvm.internal.Intrinsics;

public final class LastLocationNotifications {

    public static final LastLocationNotifications instance = new LastLocationNotifications();

    private LastLocationNotifications() {
    }

    public final NotificationCompat.Builder buildNotification(Context context, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setAction("ride_started_action");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this intent and
        // refreshes its extras, while FLAG_IMMUTABLE stops whoever fires it from altering the
        // intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Returns an unposted builder, so callers can add more fields before building and posting
        // it.
        NotificationCompat.Builder notificationBuilder =  new NotificationCompat.Builder(context, "com.privalio.services.lastlocation.LastLocationNotification")
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_tabbar_bike)
                .setContentIntent(pendingIntent);
        return notificationBuilder;
    }

    public final void createChannel(NotificationManager notificationManager) {

        // Notification channels exist only from API 26; on older versions nothing is registered,
        // and a null manager is also skipped.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("com.privalio.services.lastlocation.LastLocationNotification", "rideTrackingChannel", android.app.NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
