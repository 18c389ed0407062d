/*
 * Insurance screen's presenter: load and refresh triggers, and callbacks for the loaded bike and
 * product type, plus onFinish.
 */
package com.privalio.bike.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;

public interface InsurancePresenter extends Finishable {
    void loadInsurance();

    void onRefresh();

    void onBikeLoaded(Bike bike);

    void onProductTypeLoaded(CTProductTypeModel ctProductTypeModel);
}
