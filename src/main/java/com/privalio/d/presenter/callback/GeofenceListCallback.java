/*
 * Receives a loaded geofence list, the end of loading, failures and completion.
 */
package com.privalio.d.presenter.callback;

import com.privalio.ctkit.sdk.data.Geofence;

import java.util.List;

public interface GeofenceListCallback {

    void onGeofencesLoaded(List<Geofence> geofences);
    void onLoadingDone();
    void onFailure(Throwable e);
    void onComplete();
}
