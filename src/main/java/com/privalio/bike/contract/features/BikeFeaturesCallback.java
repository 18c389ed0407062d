package com.privalio.bike.contract.features;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.Dealer;

/**
 * The dashboard's cards: insurance, connectivity, dealer and feature updates each arrive through
 * their own method.
 */
public interface BikeFeaturesCallback {
    void setInsurance(String insuranceNumber);

    void setConnectivity(boolean connectivity);

    void setDealer(Dealer dealer);

    void applyFeatures(BikeFeatures bikeFeatures);
}
