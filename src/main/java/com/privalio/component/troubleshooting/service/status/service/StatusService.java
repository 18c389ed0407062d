/*
 * Reports network availability as an Observable by delegating to ConnectivityChecker. No state is
 * kept between calls.
 */
package com.privalio.component.troubleshooting.service.status.service;

import android.content.Context;

import com.privalio.component.troubleshooting.service.status.checks.ConnectivityChecker;

import io.reactivex.Observable;

/**
 * Checks whether the app can reach its services, which needs a network connection.
 */
public final class StatusService {

    /**
     * Emits true when the device has a Wi-Fi, cellular or VPN connection, false otherwise.
     */
    public Observable<Boolean> checkStatus(Context context) {
        // A new checker is made on each call, and its Observable decides when and how often a
        // result is emitted.
        return new ConnectivityChecker().checkAvailable(context);
    }
}
