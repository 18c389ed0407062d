/*
 * Starts and stops a one-off last-location request, choosing by SDK level between a tagged
 * WorkManager job (31 and up) and a foreground service driven by action intents. The listener is
 * handed over through a class-level setter on the worker or the service before the work is
 * started, not through the intent or the request.
 */
package com.privalio.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.privalio.services.lastlocation.LastLocationListener;
import com.privalio.services.lastlocation.LastLocationService;
import com.privalio.worker.LastLocationWorker;

public final class LastLocationScheduler {
    public static final LastLocationScheduler INSTANCE = new LastLocationScheduler();

    private LastLocationScheduler() {
    }

    private final void startLastLocationService(Context context, LastLocationListener listener) {
        // The listener is set before the start intent is sent, so it is in place when the service
        // handles the action.
        LastLocationService.Companion.setListener(listener);

        Intent intent = new Intent(context, LastLocationService.class);
        intent.setAction("ACTION_START_LAST_LOCATION_SERVICE");
        ContextCompat.startForegroundService(context, intent);
    }

    public final void requestLastLocation(Context context, LastLocationListener lastLocationListener) {
        // From Android 12 on the location is fetched by a worker instead of a foreground service
        if (Build.VERSION.SDK_INT >= 31) {
            LastLocationWorker.setListener(lastLocationListener);
            // cancelLastLocationRequest cancels by this same tag, so the two strings must stay
            // equal.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(LastLocationWorker.class).addTag("LAST_LOCATION_WORKER").build();
            WorkManager.getInstance(context).enqueue(workRequest);
            return;
        }
        startLastLocationService(context, lastLocationListener);
    }

    public final void stopLastLocationService(Context context) {
        // Clears the listener, then sends the stop action through the same foreground-service
        // start call used for starting.
        LastLocationService.Companion.setListener(null);

        Intent intent = new Intent(context, LastLocationService.class);
        intent.setAction("ACTION_STOP_LAST_LOCATION_SERVICE");
        ContextCompat.startForegroundService(context, intent);
    }

    public final void cancelLastLocationRequest(Context context) {
        // Branches on the same SDK level as requestLastLocation, so a request is cancelled through
        // the mechanism that started it.
        if (Build.VERSION.SDK_INT >= 31) {
            WorkManager.getInstance(context).cancelAllWorkByTag("LAST_LOCATION_WORKER");
        } else {
            stopLastLocationService(context);
        }
    }
}
