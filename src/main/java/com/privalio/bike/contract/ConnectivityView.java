package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;

/**
 * Connectivity details screen: the bike, its active subscription or the dialog shown without
 * one, and the status card's click. onFinish comes from Finishable.
 */
public interface ConnectivityView extends Finishable {
    void bindBike(Bike bike);

    void showSubscription(CTProductTypeModel ctProductTypeModel);

    void showConnectivityDialog();

    void onStatusClick();
}
