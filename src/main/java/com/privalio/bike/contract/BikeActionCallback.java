package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;

/**
 * Bike edit screen: the loaded bike and the one saved, the name, owner options and back, the bike
 * type and the distance ridden; showDistance takes a boxed Integer.
 */
public interface BikeActionCallback {
    void showBike(Bike bike);

    void updateBike(Bike bike);

    void saveName();

    void showOwnerOptions();

    void popBackStack();

    void onBikeTypeSelected(BikeType bikeType);

    void showDistance(Integer meters);
}
