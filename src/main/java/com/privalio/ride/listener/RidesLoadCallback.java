/*
 * Delivers loaded rides with an integer type, signals the end of loading, or reports an error.
 */
package com.privalio.ride.listener;

import com.privalio.ctkit.sdk.data.Ride;

import java.util.List;

public interface RidesLoadCallback {

    public void onRidesLoaded(List<Ride> rideList, int type);

    public void onLoadFinished();

    public void onError(Throwable e);

}
