package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;

/**
 * Outcomes of bike edit, removal and dialog actions; onIdChanged takes a boxed Integer.
 */
public interface BikeActionCallback {
    void onBikeUpdated(Bike bike);

    void onBikeRemoved(Bike bike);

    void onConfirm();

    void onDismiss();

    void onRetry();

    void onBikeTypeSelected(BikeType bikeType);

    void onIdChanged(Integer id);
}
