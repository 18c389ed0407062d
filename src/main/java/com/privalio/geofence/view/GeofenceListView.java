/*
 * Receives the geofence list or an error and can hide its progress; it is also Resettable.
 */
package com.privalio.geofence.view;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.bike.contract.Resettable;

import java.util.List;

public interface GeofenceListView extends Resettable {

    void showError(Throwable error);

    void showGeofences(List<Geofence> geofences);

    void hideProgress();
}
