/*
 * A WorkManager worker that reads the fused provider's last known location on its background
 * thread. It hands the location to a process-wide static listener through a task posted to the
 * main thread. setListener may be called at any time, because the listener is read when the posted
 * task runs, not when the work starts. A missing permission ends the work as a failure with no
 * callback.
 */
package com.privalio.worker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.privalio.services.lastlocation.LastLocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

import timber.log.Timber;

/**
 * Fetches the last known location in the background, where LastLocationService is not used, and
 * reports it on the main thread to the listener set through setListener.
 */
public final class LastLocationWorker extends Worker {
    /**
     * One listener per process, like LastLocationService's; null stops the callbacks.
     */
    private static LastLocationListener listener;

    public LastLocationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public static void setListener(LastLocationListener listener) {
        LastLocationWorker.listener = listener;
    }

    /**
     * Without fine location permission nothing is fetched and the listener is not called. A
     * failed fetch reports a null location with the error flag set.
     */
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Result.failure();
        }
        try {
            // Tasks.await blocks this worker thread until the task completes; doWork runs off the
            // main thread, where await is not allowed. The location can be null when none is
            // known, and it is then delivered with the error flag false.
            Location location = Tasks.await(LocationServices.getFusedLocationProviderClient(context).getLastLocation());
            deliver(location, false);
            return Result.success();
        } catch (ExecutionException | InterruptedException e) {
            Timber.e(e);
            deliver(null, true);
            return Result.failure();
        }
    }

    /**
     * Each call creates a new main-looper Handler. The listener is read inside the posted task, so
     * a listener cleared in the meantime receives nothing.
     */
    private static void deliver(Location location, boolean error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LastLocationListener current = listener;
            if (current != null) {
                current.onLocationFetched(location, error);
            }
        });
    }
}
