/*
 * Wraps the geofence REST calls: listing for a bike, creating, patching, deleting, and reading
 * statistics over a date range. Each method returns the call's Observable. Some map it, either to
 * stamp the response with the id it was fetched for or to replace the response with the requested
 * id.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.ActiveState;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.services.RestService;
import com.privalio.api.GeofenceService;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class GeofenceRepository implements GeofenceService {


    /**
     * Uses the same timestamp pattern as DrivingBehaviourRepository, with a numeric offset.
     */
    private final String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        String formatted = format.format(date);
        return formatted;
    }

    @Override
    public Observable<List<Geofence>> fetchGeofences(int bikeId) {
        return RestService.configurator.getCalls().fetchAllGeofences(bikeId);
    }

    /**
     * Builds a geofence with id 0 and two null fields, then posts it through saveGeofence.
     */
    public final Observable<Geofence> createGeofenceAt(int bikeId, String name, LatLong center, int radius) {
        return this.saveGeofence(new Geofence(0, bikeId, name, null, radius, center, null));
    }

    /**
     * Always uses the create call, keyed by the bike id stored in the geofence, even when the
     * geofence has an id; patching goes through updateGeofence.
     */
    public final Observable<Geofence> saveGeofence(Geofence geofence) {
        return RestService.configurator.getCalls().createGeofence(geofence.getBikeId(), geofence);
    }

    public final Observable<Integer> deleteGeofence2(int id) {
        // Sends ActiveState(2) to the delete call and replaces each response with the requested
        // id, so subscribers learn which geofence was affected.
        Observable<Integer> deletedId = RestService.configurator.getCalls().deleteGeofence(id, new ActiveState(2)).map(it -> {
                return id;
        });
        return deletedId;
    }

    public final Observable<GeofenceStats> getGeofenceStats(int id, Date from, Date till) {
        // The stats object is mutated to carry the geofence id it was fetched for before being
        // passed on.
        Observable<GeofenceStats> stats = RestService.configurator.getCalls().fetchGeofenceStatsWithId(id, this.formatDate(from), this.formatDate(till)).map(it -> {
                it.setGeofenceId(id);
                return it;
        });
        return stats;
    }

    public Observable<Geofence> updateGeofence(Geofence geofence) {
        return RestService.configurator.getCalls().patchGeofence(geofence.getId(), geofence);
    }

}
