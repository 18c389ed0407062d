package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;

/**
 * Load lifecycle; onLoadingChanged reports busy state separately from start and result.
 */
public interface BikeLoadListener {
    void onLoadStarted();

    void onBikeLoaded(Bike bike);

    void onError(Throwable error);

    void onLoadingChanged(boolean loading);
}
