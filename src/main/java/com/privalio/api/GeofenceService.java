/*
 * Declares a reactive fetch of the geofence list for one integer id.
 */
package com.privalio.api;

import com.privalio.ctkit.sdk.data.Geofence;

import io.reactivex.Observable;

import java.util.List;

public interface GeofenceService {

    Observable<List<Geofence>> fetchGeofences(int id);
}
