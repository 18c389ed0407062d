/*
 * Receives the stages of loading a ride list: the request, loaded and updated rides, a bike
 * selection, completion, errors and an empty result.
 */
package com.privalio.d.presenter.callback;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;

import java.util.List;

public interface RideListCallback {
    void onRidesRequested();

    void onRidesLoaded(List<Ride> rides);

    void onRidesUpdated(List<Ride> rides);

    void onBikeSelected(Bike bike);

    void onComplete();

    void onError(Throwable e);

    void onEmpty();
}
