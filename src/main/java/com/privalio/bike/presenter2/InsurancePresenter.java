/*
 * Fills an insurance screen on attach with the store's bike, if any, and the first INSURANCE
 * product in the subscription state, if any. The view type is the contract named
 * InsurancePresenter.
 */
package com.privalio.bike.presenter2;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.model.enums.ProductType;

import java.util.Iterator;

public final class InsurancePresenter extends BasePresenter<com.privalio.ui.bike.contract.InsurancePresenter> {

    @Override
    protected void onViewAttached() {
        Bike bike = AppReducer.getStore().getState().getBikeState().getBike();
        if (bike != null) {
            com.privalio.ui.bike.contract.InsurancePresenter view = this.view;
            if (view != null) {
                view.showBike(bike);
            }
        }
        // The product lookup runs even when there is no bike. When no INSURANCE product exists,
        // showInsurance is never called.
        CTProductTypeModel cTProductTypeModel = null;
        Iterator<CTProductTypeModel> it = AppReducer.getStore().getState().getBikeSubscriptionState().getProducts().iterator();
        while (it.hasNext()) {
            CTProductTypeModel next = it.next();
            if (next.getProductType() == ProductType.INSURANCE) {
                cTProductTypeModel = next;
                break;
            }
        }
        if (cTProductTypeModel != null) {
            com.privalio.ui.bike.contract.InsurancePresenter view2 = this.view;
            if (view2 != null) {
                view2.showInsurance(cTProductTypeModel);
            }
        }
    }
}
