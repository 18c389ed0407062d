/*
 * Reports whether the device's active network uses Wi-Fi, cellular or VPN. On API 23 and above it
 * checks the transports of the active network's capabilities. Below that it checks the legacy
 * NetworkInfo type. The answer is computed when the method is called, not when the Observable is
 * subscribed. It only tests transport presence, so any other transport, such as Ethernet, reports
 * false.
 */
package com.privalio.component.troubleshooting.service.status.checks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.privalio.troubleshooting.items.source.StatusChecker;

import io.reactivex.Observable;

public final class ConnectivityChecker implements StatusChecker {

    @Override
    public Observable<Boolean> checkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // It stays false whenever the manager, the capabilities or the network info is null.
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.getActiveNetwork());
                // Any one of the three transports is enough. A network that is both VPN and
                // cellular also passes.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))) {
                    result = true;
                }
            }
        } else {
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // Other legacy types leave result false, because the switch has no default
                    // case.
                    switch (networkInfo.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                        case ConnectivityManager.TYPE_MOBILE:
                        case ConnectivityManager.TYPE_VPN:
                            result = true;
                            break;
                    }
                }
            }
        }
        // Emits exactly one value and then completes.
        Observable<Boolean> observable = Observable.just(result);
        return observable;
    }
}
