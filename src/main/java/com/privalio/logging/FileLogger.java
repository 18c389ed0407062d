/*
 * Appends text entries to "log.txt" in the app's internal files directory. A failure to create or
 * open the file is rethrown unchecked. A failure while writing is only logged through Timber.
 * After each attempt that got the file open, the registered LogFlushListener is notified.
 */
package com.privalio.logging;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileLogger {
    public static final FileLogger instance = new FileLogger();
    /**
     * Static and shared by every caller; while null, no notification is sent.
     */
    private static LogFlushListener listener;

    private FileLogger() {
    }

    public final void appendToLogFile(String data, Context context) {
        String logPath = context.getFilesDir().toString() +
                File.separator +
                "log.txt";
        File logFile = new File(logPath);
        BufferedWriter buf;
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Opening with append set to true keeps earlier entries instead of truncating the
            // file.
            buf = new BufferedWriter(new FileWriter(logPath, true));
        } catch (IOException e) {
            // Failures to create or open the file propagate unchanged to the caller
            throw FileLogger.<RuntimeException>sneakyThrow(e);
        }

        try {
            try {
                buf.write(data);
                buf.newLine();
                // Two line breaks leave a blank line between entries.
                buf.newLine();
                buf.flush();
                buf.close();
            } catch (IOException e) {
                String msg = "File write failed:  + " + e;
                timber.log.Timber.e(msg);
            }
        } finally {
            // Runs in finally, so the listener also fires after a write that failed and was only
            // logged.
            LogFlushListener flushListener = listener;
            if (flushListener != null) {
                flushListener.onFlushed();
            }
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked IOException leave without a throws clause. The
        // RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
