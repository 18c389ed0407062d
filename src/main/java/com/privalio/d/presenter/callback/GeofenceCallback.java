/*
 * Receives the geofence that was clicked in a geofence item.
 */
package com.privalio.d.presenter.callback;

import com.privalio.ctkit.sdk.data.Geofence;

public interface GeofenceCallback {

    void onGeofenceClicked(Geofence geofence);

}
