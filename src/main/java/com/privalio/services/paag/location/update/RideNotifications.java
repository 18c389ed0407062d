/*
 * Builds ride-tracking notifications and registers their channel, with the channel id chosen by
 * the caller. The same id must be passed to createChannel and buildNotification so that, on API 26
 * and above, posted notifications land in a channel that exists. Tapping a notification opens
 * DashboardActivity with the ride-started action. The class holds no state and is reached through
 * instance.
 */
package com.privalio.services.paag.location.update;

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

public final class RideNotifications {

    public static final RideNotifications instance = new RideNotifications();

    private RideNotifications() {
    }

    /**
     * Returns an unposted builder, so callers can add text and other fields before building and
     * posting it.
     */
    public final NotificationCompat.Builder buildNotification(Context context, String title, String channelId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(channelId, "channelId");

        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setAction("ride_started_action");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this intent, and
        // FLAG_IMMUTABLE keeps it from being changed by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder =  new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_tabbar_ride)
                .setContentIntent(pendingIntent);
        return notificationBuilder;
    }

    public final void createChannel(NotificationManager notificationManager, String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");

        // Channels exist only from API 26. The user-visible channel name is fixed whatever id is
        // given, and low importance keeps the notification silent.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "rideTrackingChannel", android.app.NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
