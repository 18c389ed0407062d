package com.privalio.bike.presenter2;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.model.enums.ProductType;
import com.privalio.bike.contract.ConnectivityView;

import java.util.Iterator;

/**
 * Shows connectivity for the store's bike. When there is no bike, nothing at all is shown.
 */
public final class ConnectivityPresenter extends BasePresenter<ConnectivityView> {

    @Override
    protected void onViewAttached() {
        Bike bike = AppReducer.getStore().e().getBikeState().getBike();
        if (bike != null) {
            ConnectivityView view = this.view;
            if (view != null) {
                view.showBike(bike);
            }
            CTProductTypeModel cTProductTypeModel = null;
            Iterator<CTProductTypeModel> it = AppReducer.getStore().e().getBikeSubscriptionState().getProducts().iterator();
            while (it.hasNext()) {
                CTProductTypeModel next = it.next();
                if (next.getProductType() == ProductType.CONNECTIVITY) {
                    cTProductTypeModel = next;
                    break;
                }
            }
            // Only the first CONNECTIVITY product counts, and it is checked against TRUE. A
            // missing product shows inactive, unlike BikeDetailsPresenter, which checks against
            // FALSE to hide it.
            boolean active = cTProductTypeModel != null
                    ? kotlin.c0.c.m_2.c(cTProductTypeModel.getActive(), Boolean.TRUE) : false;
            ConnectivityView view2 = this.view;
            if (active) {
                if (view2 != null) {
                    view2.showActiveConnectivity(cTProductTypeModel);
                }
                return;
            }
            if (view2 != null) {
                view2.showInactiveConnectivity();
            }
        }
    }
}
