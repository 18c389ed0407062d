package com.privalio.bike.contract.features;

import com.privalio.ctkit.sdk.data.BikeFeatures;

/**
 * The power toggle's handler: opening the digital lock, the switch position and its clicks, the
 * bike's features and errors.
 */
public interface FeaturesUpdateListener {
    void openDigitalLock();

    void setToggleChecked(boolean checked);

    void onToggleClicked();

    void applyFeatures(BikeFeatures bikeFeatures);

    void onError(Throwable error);
}
