/*
 * Reports whether the app holds location permission, as a single-value Observable, through a
 * stateless singleton.
 */
package com.privalio.bluetooth;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public final class LocationPermissionChecker {
    public static final LocationPermissionChecker instance = new LocationPermissionChecker();

    private LocationPermissionChecker() {
    }

    public final Observable<Boolean> checkLocationPermission(Context context) {
        // False only when both fine and coarse location are denied; holding either permission
        // yields true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ? Observable.just(false) :
                Observable.just(true);
    }
}
