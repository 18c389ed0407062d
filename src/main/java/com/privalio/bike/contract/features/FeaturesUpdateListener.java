package com.privalio.bike.contract.features;

import com.privalio.ctkit.sdk.data.BikeFeatures;

/**
 * Update lifecycle; features and errors are reported apart from start and finish.
 */
public interface FeaturesUpdateListener {
    void onUpdateStarted();

    void onUpdateChanged(boolean updating);

    void onUpdateFinished();

    void onFeaturesLoaded(BikeFeatures bikeFeatures);

    void onError(Throwable error);
}
