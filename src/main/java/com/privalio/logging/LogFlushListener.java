/*
 * Callback that FileLogger invokes after each attempt to write a log entry.
 */
package com.privalio.logging;

public interface LogFlushListener {
    void onFlushed();
}
