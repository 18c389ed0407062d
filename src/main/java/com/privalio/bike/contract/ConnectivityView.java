package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;

/**
 * Connectivity screen view; bike and product type are delivered through separate calls.
 */
public interface ConnectivityView extends Finishable {
    void onBikeLoaded(Bike bike);

    void onProductTypeLoaded(CTProductTypeModel ctProductTypeModel);

    void showLoading();

    void hideLoading();
}
