/*
 * Callbacks for the start and end of loading, for changed data and for a retry request.
 */
package com.privalio.ride.update;

public interface RideDetailsCallbacks {
    void onDataChanged();

    void onLoadingFinished();

    void onLoadingStarted();

    void onRetry();
}
