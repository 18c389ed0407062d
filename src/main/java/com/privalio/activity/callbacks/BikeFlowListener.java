/*
 * Callback contract for a bike setup flow: it reports the chosen bike type, a saved bike with
 * connectivity flag and features, loaded activities, loading and progress changes, and finish or
 * cancel.
 */
package com.privalio.activity.callbacks;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.CTActivityModel;

import java.util.ArrayList;

public interface BikeFlowListener {
    void onBikeTypeSelected(BikeType bikeType);
    void onFinish();
    void onCancel();

    void onBikeSaved(Bike bike, boolean hasConnectivity, BikeFeatures features);

    void onActivitiesLoaded(ArrayList<CTActivityModel> activityModels);

    void onLoadingStarted();
    void onProgressChanged(boolean hide);
}
