package com.privalio.services.paag.location.update

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.privalio.ride.ConnectivityObserver
import com.privalio.ride.tracking.RideTracker
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.stella.stella.R
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * WorkManager worker that starts ride tracking, mirroring the foreground service. Its constructor
 * also stores a notification manager in the service's companion, schedules connectivity
 * observation on the main looper, and installs a location callback that forwards locations to the
 * RideTracker instance. doWork marks the worker as running, creates a channel named after the
 * class and starts the ride, then returns success straight away. getForegroundInfo supplies
 * notification 101 on that same channel.
 */
class RideUpdateForgroundWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    companion object {
        private var notificationManager: NotificationManager? = null

        /**
         * Kept in the companion object. doWork sets it to true, and setRunning is the only other
         * way to change it.
         */
        private var running = false

        fun isRunning() = running

        fun setRunning(value: Boolean) {
            running = value
        }

        /**
         * Same rule as in the service: a false value stamps offlineSince. A true value after at
         * least one whole minute offline emits true and completes the tracker's active-state
         * stream, and offlineSince is then cleared either way.
         */
        private fun onConnectionChanged(service: RideUpdateForgroundWorker, hasConnection: Boolean?) {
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

        private fun startObserving(worker: RideUpdateForgroundWorker) {
            worker.observeConnection()
        }
    }

    private val appContext = context

    private var offlineSince: DateTime? = null

    var tracker: RideTracker? = null
        private set

    init {
        // The service's companion receives a notification manager here as well, so it has one even
        // if the service's onCreate has not run.
        RideUpdateForegroundService.setNotificationManager(appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        tracker = RideTracker.getInstance(context)

        // Handler posting runs the observe call on the main thread, whatever thread constructs the
        // worker.
        Handler(Looper.getMainLooper()).post {
            startObserving(this)
        }
        RideTracker.setLocationCallback(object : LocationCallback() {
            override fun onLocationAvailability(availability: LocationAvailability) {
                if (!availability.isLocationAvailable) {
                    tracker?.observeErrorMask()?.onNext(1)
                    super.onLocationAvailability(availability)
                }
            }
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.locations.forEach { location ->
                    tracker?.onLocationUpdate(location)
                }
            }
        })
    }

    private fun observeConnection() {
        // Observes against the process lifecycle, not a service lifecycle, so the observer stays
        // active while the app process is in use.
        ConnectivityObserver(appContext).observe(ProcessLifecycleOwner.get()) {
            onConnectionChanged(this, it)
        }
    }

    /**
     * The channel id must match the one created in doWork, or the notification has no channel to
     * post to.
     */
    fun buildNotification(): Notification {
        RideNotifications.instance.run {
            return buildNotification(
                appContext,
                appContext.getString(R.string.ride_in_progress_floatr_title),
                "com.privalio.services.paag.location.update.RideUpdateForgroundWorker"
            ).build()
        }
    }

    /**
     * The ride is started and success is returned at once, so the work ends while the tracker
     * continues on its own.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        running = true
        RideNotifications.instance.run {
            createChannel(notificationManager, "com.privalio.services.paag.location.update.RideUpdateForgroundWorker")
            tracker?.startRide()
        }
        return ListenableWorker.Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = buildNotification()
        return ForegroundInfo(101, notification)
    }
}
