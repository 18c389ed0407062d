package com.privalio.bike.contract.features;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.Dealer;

/**
 * Bike details screen; loading, empty and error states each have their own method.
 */
public interface BikeDetailsView {
    void onError(Throwable error);

    void onFeaturesLoaded(BikeFeatures bikeFeatures);

    void showBike(Bike bike);

    void showBikeState(CTBikeStateModel cTBikeStateModel);

    void showDetails();

    /**
     * Unlike the other show methods, this one returns a value.
     */
    Object showDealer(Dealer dealer);

    void showEmpty();

    void showFeatures(BikeFeatures bikeFeatures);

    void hideDetails();

    void setLoading(boolean loading);

    void setName(String name);

    void showTitle(Integer titleResource);
}
