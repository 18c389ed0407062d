/*
 * Callback pair through which a screen receives a bike and its insurance product type for display.
 */
package com.privalio.ui.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;

/**
 * View of the insurance details: the bike and its insurance product.
 */
public interface InsurancePresenter {
    void showBike(Bike bike);

    void showInsurance(CTProductTypeModel ctProductTypeModel);
}
