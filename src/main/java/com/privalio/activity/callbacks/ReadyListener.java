/*
 * One no-argument callback through which a caller signals readiness.
 */
package com.privalio.activity.callbacks;

public interface ReadyListener {
    void onReady();
}
