/*
 * Four status callbacks, one each for loading, updated, error and cleared.
 */
package com.privalio.ride.update;

public interface RideStatusCallbacks {
    void onStatusCleared();

    void onStatusError();

    void onStatusLoading();

    void onStatusUpdated();
}
