/*
 * Keeps one process-wide link to the fused location provider and drives location updates and the
 * ride timer. initialize must be called first: it creates the client and the request, and until
 * then startUpdates and stopUpdates do nothing with locations because every step checks for null.
 * startUpdates seeds the cached last location, subscribes the callback held by RideTracker, and
 * sends each timer tick out as a broadcast. stopUpdates resets the timer, unsubscribes that same
 * callback and clears the cache. All state lives in static fields, so every caller shares it.
 */
package com.privalio.services.paag.location.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.privalio.component.phoneasgps.helper.LocationTimer;
import com.privalio.ride.tracking.RideTracker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdater {

    public static final LocationUpdater instance = new LocationUpdater();
    @SuppressLint("StaticFieldLeak")
    private static FusedLocationProviderClient fusedClient;
    private static LocationRequest locationRequest;
    private static LocationTimer rideTimer;
    /**
     * Set only by the success listener in startUpdates and cleared by stopUpdates; it can stay
     * null when the provider has no fix.
     */
    private static Location lastLocation;

    private LocationUpdater() {
    }

    /**
     * Returns the cached fix, or null before the first one arrives or after stopUpdates.
     */
    public final Location getLastLocation() { return lastLocation; }

    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        locationRequest = LocationRequest.create();
        LocationRequest locationRequest = LocationUpdater.locationRequest;
        if (locationRequest != null) {
            // Priority 100 is the fused provider's high-accuracy level.
            locationRequest.setPriority(100);
        }

        LocationRequest locationRequest2 = LocationUpdater.locationRequest;
        if (locationRequest2 != null) {
            // Asks for an update about every 5000 ms, that is every five seconds.
            locationRequest2.setInterval(5000);
        }
    }

    /**
     * Only clears the timer's disposables; location updates keep running and the timer is not
     * reset.
     */
    public final void stopTimer() {
        LocationTimer locationTimer = rideTimer;
        if (locationTimer != null) {
            locationTimer.clearDisposables();
        }
    }

    /**
     * Location permission must already be granted before this is called; the annotation only
     * silences the lint check.
     */
    @SuppressLint("MissingPermission")
    public final void startUpdates(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FusedLocationProviderClient fusedLocationProviderClient = fusedClient;
        if (fusedLocationProviderClient != null) {
            // The cache is filled asynchronously, so getLastLocation can still return null right
            // after this method returns.
            Task task = fusedLocationProviderClient.getLastLocation();
            if (task != null) {
                task.addOnSuccessListener((OnSuccessListener<Location>) loc -> setLastLocation(loc));
            }
        }

        LocationRequest locationRequest = LocationUpdater.locationRequest;
        if (locationRequest != null) {
            // Updates go to the callback owned by RideTracker, and removeLocationUpdates looks up
            // that same callback so the unsubscribe matches.
            LocationCallback callback = RideTracker.Companion.getLocationCallback();
            if (callback != null) {
                // Location callbacks are delivered on the main thread.
                Looper mainLooper = Looper.getMainLooper();

                FusedLocationProviderClient fusedClient2 = fusedClient;
                if (fusedClient2 != null) {
                    fusedClient2.requestLocationUpdates(locationRequest, callback, mainLooper);
                }
            }
        }

        // The timer is kept in rideTimer so stopTimer and stopUpdates can reach it later.
        LocationTimer instance = LocationTimer.Companion.getInstance();
        rideTimer = instance;
        if (instance != null) {
            Observable<String> ticks = instance.observeTicks();
            if (ticks != null) {
                // Each tick string is broadcast, and the subscription is stored in the timer's
                // disposables so stopTimer can clear it.
                Disposable disposable = ticks.subscribe(t -> broadcastTimer(context, t));
                if (disposable != null) {
                    LocationTimer locationTimer = rideTimer;
                    if (locationTimer != null) {
                        CompositeDisposable disposables = locationTimer.getDisposables();
                        if (disposables != null) {
                            disposables.add(disposable);
                        }
                    }
                }
            }
        }
    }


    public final void stopUpdates() {
        LocationTimer locationTimer = rideTimer;
        if (locationTimer != null) {
            locationTimer.reset();
        }
        removeLocationUpdates();
        // Clearing the cache makes getLastLocation return null until the next startUpdates gets a
        // fix.
        lastLocation = null;
    }

    private final void setLastLocation(final Location loc){
        lastLocation = loc;
    }

    /**
     * Sends the action receive_timer with the tick under the extra timerInfo to any registered
     * receiver.
     */
    private final void broadcastTimer(final Context context, String timerInfo) {
        Intent intent = new Intent("receive_timer");
        intent.putExtra("timerInfo", timerInfo);
        context.sendBroadcast(intent);
    }

    /**
     * Does nothing if initialize has not run or RideTracker has no callback.
     */
    private final void removeLocationUpdates() {

        LocationCallback callback = RideTracker.Companion.getLocationCallback();
        if (callback != null) {
            FusedLocationProviderClient fusedClient = LocationUpdater.fusedClient;
            if (fusedClient != null) {
                fusedClient.removeLocationUpdates(callback);
            }
        }
    }
}
