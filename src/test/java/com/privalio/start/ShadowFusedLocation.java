/*
 * Answers LocationServices.getFusedLocationProviderClient with a dynamic proxy that forwards the
 * client's calls to the GPS provider of the phone's LocationManager, the one Robolectric shadows
 * and tests feed positions into. Each proxy keeps its own map from callbacks to the listeners it
 * registered, so removeLocationUpdates undoes what requestLocationUpdates did through that same
 * client only. Calls not handled here still return a finished task, or null.
 */
package com.privalio.start;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Google Play services' fused location provider, which needs the Play services app
 * this phone has not got: its client answers from the phone's own GPS provider (the
 * LocationManager that Robolectric shadows, where tests feed positions).
 */
@Implements(LocationServices.class)
public class ShadowFusedLocation {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // A new map is made on every call, so listeners are never shared between two clients.
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // Dispatch is by method name only, so every overload with the same name falls
                    // into the same case.
                    switch (method.getName()) {
                        case "getLastLocation":
                            // Returns a finished task, which may hold null if the GPS provider has
                            // no last position yet.
                            return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "requestLocationUpdates":
                            // Only the three-argument form whose second argument is a
                            // LocationCallback is forwarded; other overloads still get a finished
                            // task but never receive positions.
                            if (args.length == 3 && args[1] instanceof LocationCallback) {
                                LocationCallback callback = (LocationCallback) args[1];
                                // Each GPS fix is wrapped in a LocationResult holding just that
                                // one location and passed to the callback.
                                LocationListener listener = (Location location) ->
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                                listeners.put(callback, listener);
                                // A minimum time and distance of zero let every simulated fix
                                // through; the listener runs on the caller's looper, or on the
                                // main looper when none is given.
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener,
                                        args[2] != null ? (Looper) args[2] : Looper.getMainLooper());
                            }
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            // args[0] is the callback; one never registered, or already removed,
                            // finds no listener and nothing is removed.
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) {
                                manager.removeUpdates(listener);
                            }
                            return Tasks.forResult(null);
                        // Object's own methods are answered by identity, so the proxy behaves as a
                        // map key and prints a fixed name without calling itself.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "FusedLocationProviderClient(phone GPS)";
                        default:
                            // Any other client method gets a finished task with a null result if
                            // it returns a Task, and null otherwise.
                            return method.getReturnType() == com.google.android.gms.tasks.Task.class ? Tasks.forResult(null) : null;
                    }
                });
    }
}
