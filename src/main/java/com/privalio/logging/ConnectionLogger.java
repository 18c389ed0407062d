/*
 * Formats timestamped lines for Bluetooth status changes, API errors and error masks, and appends
 * each through FileLogger to the shared log file.
 */
package com.privalio.logging;

import android.content.Context;

import com.privalio.status.BikeConnectionState;

import java.util.Date;

public final class ConnectionLogger {
    public static final ConnectionLogger instance = new ConnectionLogger();
    /**
     * Static, so repeats are suppressed across all callers; it starts null, so the first non-null
     * state is always written.
     */
    private static BikeConnectionState lastState;

    private ConnectionLogger() {
    }

    public final void logBluetoothStatus(Context context, BikeConnectionState connected) {
        // Only changes of state are logged, so repeated reports of the same state leave the file
        // unchanged.
        if (connected == lastState) {
            return;
        }
        lastState = connected;
        String message = "** [" + new Date() + "]  _  BluetoothStatus: " + connected;
        FileLogger.instance.appendToLogFile(message, context);
    }

    public final void logApiError(Context context, Throwable error) {
        String message = "** [" + new Date() + "]  _  Api gave an error: " + error;
        FileLogger.instance.appendToLogFile(
                message,
                context
        );
    }

    public final void logErrorMask(Context context, int errorMask) {
        String message = "** [" + new Date() + "]  _  ErrorMask sent to api: " + errorMask;
        FileLogger.instance.appendToLogFile(message, context);
    }
}
