/*
 * LifecycleService that runs ride tracking in the foreground. onCreate takes the RideTracker
 * instance, schedules connectivity observation on the main looper, and installs a location
 * callback that forwards every location to the tracker. The start action marks the service as
 * running, creates the notification channel, starts the ride and goes foreground with id 101. The
 * stop action stops the ride, leaves the foreground and stops the service. running and
 * notificationManager are kept in the companion object, so isRunning can be read without an
 * instance.
 */
package com.privalio.services.paag.location.update

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleService
import com.privalio.ride.ConnectivityObserver
import com.privalio.ride.tracking.RideTracker
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.stella.stella.R
import org.joda.time.DateTime
import org.joda.time.Minutes

class RideUpdateForegroundService : LifecycleService() {

    companion object {
        private var notificationManager: NotificationManager? = null

        private var running = false

        fun isRunning() = running

        fun setNotificationManager(notificationManager: NotificationManager?) {
            this.notificationManager = notificationManager
        }

        /**
         * A false value records when the connection went offline, and a null value is ignored.
         * Each further false moves offlineSince forward. On reconnect, minutesBetween counts whole
         * minutes only. After 90 s offline that is 1 minute, so true is emitted and the
         * active-state stream is completed. After 50 s offline it is 0 minutes, so nothing is
         * emitted. In both cases offlineSince is cleared.
         */
        private fun onConnectionChanged(service: RideUpdateForegroundService, hasConnection: Boolean?) {
            if (hasConnection == false) {
                service.offlineSince = DateTime.now()
            }
            if (hasConnection == true && service.offlineSince != null) {
                service.offlineSince?.let {
                    val minutes = Minutes.minutesBetween(
                        it,
                        DateTime.now()
                    )
                    if (minutes >= Minutes.minutes(1)) {
                        service.tracker?.let {
                            it.observeActiveState().onNext(true)
                            it.observeActiveState().onComplete()
                        }
                    }
                }
                service.offlineSince = null
            }
        }

        private fun startObserving(service: RideUpdateForegroundService) {
            service.observeConnection()
        }
    }

    private var offlineSince: DateTime? = null

    var tracker: RideTracker? = null
        private set


    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        tracker = RideTracker.getInstance(this)

        // Posted to the main looper, so observation starts on a later main-thread pass instead of
        // inside onCreate.
        Handler(Looper.getMainLooper()).post {
            startObserving(this)
        }

        RideTracker.setLocationCallback(object : LocationCallback() {
            // When location becomes unavailable, the tracker's error mask receives 1. Availability
            // returning does not emit anything.
            override fun onLocationAvailability(availability: LocationAvailability) {
                if (!availability.isLocationAvailable) {
                    tracker?.observeErrorMask()?.onNext(1)
                    super.onLocationAvailability(availability)
                }
            }
            override fun onLocationResult(locationResult: LocationResult) {
                // A result can hold several locations, and each one is passed to the tracker in
                // order.
                locationResult.locations.forEach { location ->
                    tracker?.onLocationUpdate(location)
                }
            }
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_START_FOREGROUND_SERVICE" -> startTracking()
            "ACTION_STOP_FOREGROUND_SERVICE" -> shutdown()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun observeConnection() {
        ConnectivityObserver(this).observe(this) {
            onConnectionChanged(this, it)
        }
    }

    /**
     * Swiping the task away stops the ride and clears running, but the service keeps its
     * foreground state.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopTracking()
        super.onTaskRemoved(rootIntent)
    }

    private fun stopTracking() {
        running = false
        tracker?.run {
            stopRide()
        }
    }

    private fun startTracking() {
        running = true
        RideNotifications.instance.run {
            // The channel is created before the notification is built, because the notification
            // uses the same channel id.
            createChannel(notificationManager, "rideTrackingChannel")
            tracker?.startRide()
            val notification = buildNotification(
                this@RideUpdateForegroundService,
                getString(R.string.ride_in_progress_floatr_title),
                "rideTrackingChannel"
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    101,
                    notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else startForeground(101, notification.build())
        }

    }

    private fun shutdown() {
        stopTracking()
        stopForeground(true)
        stopSelf()
    }
}
