package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;

/**
 * Digital lock screen: the bike, its lock state, the warning before switching and errors.
 */
public interface BikeLoadListener {
    void showWarningDialog();

    void bindBike(Bike bike);

    void onError(Throwable error);

    void onLockStateChanged(boolean locked);
}
