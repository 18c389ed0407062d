/*
 * Receives the results of bike tracking: its start, failures, and each update with the track, the
 * latest location and the bike.
 */
package com.privalio.d.presenter.callback;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Location;

import java.util.List;

public interface BikeTrackingCallback {

    void onTrackingStarted();

    void onError(Throwable e);

    void onBikeUpdated(List<Location> trackLocations, Location location, Bike bike);
}
