/*
 * Emits true when the app holds either fine or coarse location permission. The check runs eagerly,
 * when the method is called.
 */
package com.privalio.component.troubleshooting.service.status.checks;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.privalio.troubleshooting.items.source.StatusChecker;

import io.reactivex.Observable;

public final class LocationPermissionChecker implements StatusChecker {

    @Override
    public io.reactivex.Observable<Boolean> checkAvailable(Context context) {
        io.reactivex.Observable<Boolean> observable;
        // False requires both permissions to be denied. For example, coarse granted with fine
        // denied still yields true.
        if ((ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)) {
            observable = Observable.just(false);
        } else {
            observable = Observable.just(true);
        }
        return observable;
    }
}
