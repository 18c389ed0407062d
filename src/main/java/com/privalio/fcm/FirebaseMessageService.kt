/*
 * Receives Firebase Cloud Messaging pushes and turns them into Android notifications or in-app
 * events. onMessageReceived acts on a message only when the "user_found" preference is true.
 * handleRemoteMessage then parses it through PushNotificationService, posts silent types as events
 * and passes the rest to showNotification. showNotification broadcasts the arrival, picks a target
 * view for MainActivity from the type and event, may store the bike id, and posts a group summary
 * plus a per-alert notification whose text comes from getNotificationTextRes or the raw message.
 * onNewToken stores the current token in the same preferences.
 */
package com.privalio.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.privalio.activity.MainActivity
import com.privalio.content.AlertTypes
import com.privalio.core.AppReducer
import com.privalio.ctkit.sdk.data.Notification
import com.privalio.helpers.EventPoster
import com.privalio.repository.PushNotificationService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.stella.stella.R

class FirebaseMessageService : FirebaseMessagingService() {

    /**
     * Shows a push notification with certain content packed in the payload.
     * @param notification a type of [Notification]
     */
    private fun showNotification(notification: Notification) {

        // Let a receiver know that a new notification has arrived.
        sendBroadcast(Intent("notification_receiver").apply {
            // The broadcast goes out before the permission check, so listeners hear of the alert
            // even when the user has turned notifications off.
            putExtra("notification_receiver_action", true)
        })

        // Abort if notifications were not allowed by user through the Android OS.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Returning here skips the notifications and also the bike id selection, because that is
        // stored further down.
        if (!notificationManager.areNotificationsEnabled()) {
            return
        }

        // Choose the destination of this notification.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("notificationId", notification.id)
        when (notification.type) {
            AlertTypes.INSTANCE.inviteRequested -> {
                intent.putExtra("move_to_action", "friends_view")
                // A bike id of 0 counts as none, so neither the extra nor the stored selection is
                // written.
                if (notification.bikeId != 0) {
                    intent.putExtra("bike_id", notification.bikeId)
                    // The selection is stored when the alert arrives, not when it is tapped.
                    saveSelectedBikeId(notification.bikeId)
                }
            }
            else -> {
                // Every other type opens the activity view, except the "eculockedmotion" event,
                // which opens the digital lock view and carries the bike id under the same rule.
                if (notification.event != "eculockedmotion") {
                    intent.putExtra("move_to_action", "activity_view")
                } else {
                    intent.putExtra("move_to_action", "digital_lock_view")
                    if (notification.bikeId != 0) {
                        intent.putExtra("bike_id", notification.bikeId)
                        saveSelectedBikeId(notification.bikeId)
                    }
                }
            }
        }

        // The notification's own id is the request code, because the intent's extras are ignored
        // when matching. Each notification therefore keeps its own extras. FLAG_IMMUTABLE is
        // required for pending intents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,                                   // context
            notification.id.toInt(),                // request code
            intent,                                 // intent
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Create two notifications:
        //  1) one posted under id 0
        //  2) one posted under the notification's own id
        val channelId = getString(R.string.default_notification_channel_id)
        // Logs the resource id returned, or null, not the resolved text.
        timber.log.Timber.d("\uD83D\uDCE7, FirebaseMessageService: ${getNotificationTextRes(notification)}")
        // This text rule is shared by all four text slots. With a resource id and non-null
        // arguments, a non-empty array fills the template through String.format and an empty one
        // uses the template as is. A null id or null arguments fall back to notification.message.
        // For example, lowBattery with arguments holding 20 gives getString(R.string.lowbattery)
        // formatted with 20. The four copies must change together.
        val notificationSummaryBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(R.string.app_full_name))
            .setContentText(
                getNotificationTextRes(notification)?.let {
                    notification.arguments?.let { arguments ->
                        if (arguments.isNotEmpty()) {
                            timber.log.Timber.d("\uD83D\uDCE7, FirebaseMessageService: has arguments")
                            String.format(
                                getString(it),
                                *arguments
                            )
                        } else {
                            getString(it)
                        }
                    }
                }
                    ?: notification.message
            )
            .setAutoCancel(true)
            .setGroupSummary(true)
            .setGroup("Bikes")
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(
                        getNotificationTextRes(notification)?.let {
                            notification.arguments?.let { arguments ->
                                if (arguments.isNotEmpty()) {
                                    timber.log.Timber.d("\uD83D\uDCE7, FirebaseMessageService: has arguments")
                                    String.format(
                                        getString(it),
                                        *arguments
                                    )
                                } else {
                                    getString(it)
                                }
                            }
                        }
                            ?: notification.message
                    )
            )
            .setColor(ContextCompat.getColor(this, R.color.notificationIcon))
            .setSmallIcon(R.drawable.icon_notification)
            .setContentIntent(pendingIntent)

        // The per-alert notification carries the same title, text and tap action as the summary
        // but is not a group summary, so it is listed inside the "Bikes" group.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(R.string.app_full_name))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(
                        getNotificationTextRes(notification)?.let {
                            notification.arguments?.let { arguments ->
                                if (arguments.isNotEmpty()) {
                                    timber.log.Timber.d("\uD83D\uDCE7, FirebaseMessageService: has arguments")
                                    String.format(
                                        getString(it),
                                        *arguments
                                    )
                                } else {
                                    getString(it)
                                }
                            }
                        }
                            ?: notification.message,
                    )
            )
            .setDefaults(3)
            .setContentText(
                getNotificationTextRes(notification)?.let {
                    notification.arguments?.let { arguments ->
                        if (arguments.isNotEmpty()) {
                            timber.log.Timber.d("\uD83D\uDCE7, FirebaseMessageService: has arguments")
                            String.format(
                                getString(it),
                                *arguments
                            )
                    } else {
                        getString(it)
                        }
                    }
                }
                    ?: notification.message
            )
            .setAutoCancel(true)
            .setGroup("Bikes")
            .setColor(ContextCompat.getColor(this, R.color.notificationIcon))
            .setSmallIcon(R.drawable.icon_notification)
            .setContentIntent(pendingIntent)

        // On API 26 and later a channel must exist before posting, so it is created with high
        // importance on every call. Only this builder sets the channel id again; the summary
        // relies on the id given to its constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId, "default channel", NotificationManager.IMPORTANCE_HIGH
                )
            )
            notificationBuilder.setChannelId(channelId)
        }

        try {
            // The summary always uses id 0, so each new alert replaces the previous summary.
            // Alerts with different ids stack, and one whose id repeats replaces the older one.
            notificationManager.notify(0, notificationSummaryBuilder.build())
            notificationManager.notify(notification.id.toInt(), notificationBuilder.build())
        } catch (e: SecurityException) {
            // A refused post is only printed; the caller gets no signal.
            e.printStackTrace()
        }
    }

    /**
     * Saves [bikeId] as the selected bike in [SharedPreferences].
     */
    private fun saveSelectedBikeId(bikeId: Int) {
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // apply writes to disk asynchronously, but later reads through SharedPreferences in this
        // process see the value at once.
        pref.edit().putInt("selected_bike_id", bikeId).apply()
    }

    /**
     * Choose the correct alert message to attach to the push notification.
     **/
    private fun getNotificationTextRes(notification: Notification): Int? {
        // The first matching type wins. A type outside this list yields null, which makes every
        // text slot in showNotification use the raw message.
        val bodyName = when {
            notification.type == AlertTypes.INSTANCE.powerCut -> R.string.powercut
            notification.type == AlertTypes.INSTANCE.lowBattery -> R.string.lowbattery
            notification.type == AlertTypes.INSTANCE.displacement -> R.string.displacement
            notification.type == AlertTypes.INSTANCE.drop -> R.string.drop
            notification.type == AlertTypes.INSTANCE.highSpeed -> R.string.highspeed
            notification.type == AlertTypes.INSTANCE.noConnection -> R.string.noconnection
            notification.type == AlertTypes.INSTANCE.service -> R.string.service
            notification.type == AlertTypes.INSTANCE.isCharging -> R.string.ischarging
            notification.type == AlertTypes.INSTANCE.notCharging -> R.string.notcharging
            notification.type == AlertTypes.INSTANCE.geofenceIn -> R.string.geofence_in
            notification.type == AlertTypes.INSTANCE.geofenceOut -> R.string.geofence_out
            notification.type == AlertTypes.INSTANCE.freefall -> R.string.freefall
            notification.type == AlertTypes.INSTANCE.batteryDegraded -> R.string.batterydegraded
            notification.type == AlertTypes.INSTANCE.batteryWarning -> R.string.batterywarning
            notification.type == AlertTypes.INSTANCE.moving -> R.string.moving
            notification.type == AlertTypes.INSTANCE.motion -> R.string.motion
            notification.type == AlertTypes.INSTANCE.inviteRequested -> R.string.inviterequested
            notification.type == AlertTypes.INSTANCE.inviteAccepted -> R.string.inviteaccepted
            notification.type == AlertTypes.INSTANCE.addedAsEmergencyContact -> R.string.added_as_emergency_contact
            // Announcements:
            notification.type == AlertTypes.INSTANCE.crescentSolidUpsellReminder -> R.string.crescent_solid_upsell_reminder
            notification.type == AlertTypes.INSTANCE.qwicUpsellReminder -> R.string.qwic_upsell_reminder
            notification.type == AlertTypes.INSTANCE.crescentInsuranceOffer -> R.string.crescent_insurance_offer
            notification.type == AlertTypes.INSTANCE.dutchIdUpsellReminder -> R.string.dutchid_upsell_reminder
            else -> null
        }
        return bodyName
    }

    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        // The parsed notification arrives through the success callback, and failures arrive
        // through the error callback, which only logs them.
        val disposable = PushNotificationService().parseNotification(remoteMessage).subscribe(
            { notification ->
                if (notification.type?.contains("silent") == true) {
                    notification.event?.let { eventKey ->
                        EventPoster.postEvent(eventKey)
                    }
                } else {
                    timber.log.Timber.d("\uD83D\uDCE7, FirebaseMessageService: sending Notification")
                    showNotification(notification)
                }
            }, { e: Throwable ->
                timber.log.Timber.e(e)
            },
        )
        // The subscription is added to the collection returned by AppReducer.getMiddleware()
        // instead of being disposed here.
        AppReducer.getMiddleware().add(disposable)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        timber.log.Timber.d("\uD83D\uDCE7, FirebaseMessageService : Message received")
        // The preference defaults to false, so pushes received before it was ever written are
        // dropped.
        val isFound = PreferenceManager.getDefaultSharedPreferences(baseContext).getBoolean("user_found", false)
        if (isFound) handleRemoteMessage(remoteMessage)
        else timber.log.Timber.d("\uD83D\uDCE7, FirebaseMessageService : Message not sent due to offline user")
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // The passed token s is not stored. The current token is fetched again and saved under
        // "fcmtoken" only on success.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            val editor = PreferenceManager.getDefaultSharedPreferences(baseContext).edit()
            editor.putString("fcmtoken", token).apply()
        }
    }

    companion object
}
