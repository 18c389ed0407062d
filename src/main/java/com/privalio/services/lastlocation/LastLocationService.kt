/*
 * Foreground service that fetches the device location and hands it to a listener kept in the
 * companion object. onCreate, and any start intent with the start action, run startTracking. It
 * shows notification 102 and, if fine location is granted, requests high-accuracy updates and also
 * asks for the cached last location. Both results go to notifyListener with the error flag false,
 * so the listener can be called twice: once with the cached location and once with the first fresh
 * fix. A failed cached-location request is logged, stops the service and reports null with the
 * error flag true.
 */
package com.privalio.services.lastlocation

import android.Manifest.permission
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import com.privalio.logging.ConnectionLogger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.stella.stella.R

class LastLocationService : Service() {
    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance. A location that arrives
         * while it is null is dropped.
         */
        private var listener: LastLocationListener? = null
        private var notificationManager: NotificationManager? = null

        fun setListener(listener: LastLocationListener?) {
            this.listener = listener
        }

        private fun notifyListener(location: Location?) {
            listener?.onLocationFetched(location, false)
        }

        /**
         * The service is stopped before the listener hears of the failure. The listener then
         * receives a null location with the error flag set.
         */
        private fun handleLocationError(service: LastLocationService, exception: Exception) {
            timber.log.Timber.e(exception)
            ConnectionLogger.instance.logApiError(service.applicationContext, exception)
            service.stopSelf()
            listener?.onLocationFetched(null, true)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // This must be assigned before startTracking, because startTracking passes it to
        // createChannel.
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        startTracking()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or any other action does nothing here. The return value is whatever
        // Service returns by default.
        when (intent?.action) {
            "ACTION_START_LAST_LOCATION_SERVICE" -> startTracking()
            "ACTION_STOP_LAST_LOCATION_SERVICE" -> stopTracking()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startTracking() {
        LastLocationNotifications.instance.run {
            createChannel(notificationManager)
            val notification =
                buildNotification(
                    this@LastLocationService,
                    getString(R.string.track_ride_your_location)
                )
            // From Android Q on, the notification is started with the location foreground-service
            // type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    102,
                    notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else startForeground(102, notification.build())



            // start tracking location
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(applicationContext)
            // The callback removes itself after its first non-null fix, so these intervals only
            // apply until that fix arrives.
            val locationRequest = LocationRequest.create().apply {
                setInterval(60000)
                setFastestInterval(5000)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }

            val locationCallback = LastLocationCallback(fusedLocationProviderClient)

            // Without the permission, the notification stays up but no location is requested and
            // the listener is never called.
            if (androidx.core.content.ContextCompat.checkSelfPermission(applicationContext, permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) {
                fusedLocationProviderClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
                // The cached location can be null, and a null is passed on to the listener
                // unchanged.
                fusedLocationProviderClient.lastLocation.addOnSuccessListener { notifyListener(it) }
                    .addOnFailureListener { handleLocationError(this@LastLocationService, it) }
            }
        }
    }

    private fun stopTracking() {
        stopForeground(true)
        stopSelf()
    }

    // Stops the updates as soon as a location has been delivered
    private class LastLocationCallback(private val client: FusedLocationProviderClient) :
        LocationCallback() {
        /**
         * The newest location in the batch is forwarded to the listener and removes this
         * callback.
         */
        override fun onLocationResult(locationResult: LocationResult) {
            // A result with no last location leaves the callback registered, so updates keep
            // coming until a non-null fix arrives.
            locationResult.lastLocation?.let {
                notifyListener(it)
                client.removeLocationUpdates(this)
            }
        }

    }


}
