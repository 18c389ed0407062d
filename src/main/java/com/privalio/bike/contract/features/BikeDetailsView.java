package com.privalio.bike.contract.features;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.Dealer;

/**
 * Bike dashboard: what the presenter reports about the selected bike, and the actions its cards
 * offer.
 */
public interface BikeDetailsView {
    void onError(Throwable error);

    void onFeaturesChanged(BikeFeatures bikeFeatures);

    void onBikeUpdated(Bike bike);

    void onBikeStateChanged(CTBikeStateModel cTBikeStateModel);

    void openBikeDetailsEdit();

    /**
     * The dealer may be null when the bike has none.
     */
    void onDealerUpdated(Dealer dealer);

    void showConnectionError();

    void showFeatureFragments(BikeFeatures bikeFeatures);

    void requestBluetoothPermissions();

    void onBluetoothToggled(boolean enabled);

    /**
     * The insurance provider's name, or null when there is none.
     */
    void forwardMessage(String message);

    void updateBatteryCharge(Integer percentage);
}
