package com.privalio.bike.contract.features;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.Dealer;

/**
 * Name, lock, dealer and feature updates each arrive through their own method.
 */
public interface BikeFeaturesCallback {
    void onNameChanged(String name);

    void onLockChanged(boolean locked);

    void onDealerLoaded(Dealer dealer);

    void onFeaturesLoaded(BikeFeatures bikeFeatures);
}
