/*
 * Posts a ride's active time, ends a ride, and registers phone locations, returning each REST
 * call's Completable or Observable.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.CTPhoneRide;
import com.privalio.ctkit.sdk.data.CTPhoneRideMeta;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.services.RestService;

import io.reactivex.Completable;
import io.reactivex.Observable;

public final class RideRepository {

    public final Completable postActiveTime(int rideId, Integer activeTime, Integer segmentActiveTime) {
        // The same two-value meta object carries active time and segment active time here, but
        // accuracy and active time in endRide2, so the argument order matters.
        CTPhoneRideMeta meta = new CTPhoneRideMeta(activeTime,segmentActiveTime);
        return RestService.configurator.getCalls().postActiveTimeOrError(rideId, meta);
    }

    public final Observable<Ride> endRide2(int rideId, Integer accuracy, Integer activeTime) {
        CTPhoneRideMeta meta = new CTPhoneRideMeta(accuracy,activeTime);
        return RestService.configurator.getCalls().endRide(rideId, meta);
    }

    public final Completable registerLocation2(int id, CTPhoneRide phoneRide) {
        return RestService.configurator.getCalls().registerLocation(id,phoneRide);
    }
}
