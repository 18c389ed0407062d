/*
 * Picks between a connectivity subscription screen and a connectivity dialog for the store's
 * current bike when its view attaches. It binds the bike and then looks up the first CONNECTIVITY
 * product in the subscription state. Nothing at all is shown when the store holds no bike.
 */
package com.privalio.bike.presenter2;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.model.enums.ProductType;
import com.privalio.bike.contract.ConnectivityView;

import java.util.Iterator;

public final class ConnectivityPresenter extends BasePresenter<ConnectivityView> {

    @Override
    protected void onViewAttached() {
        Bike bike = AppReducer.getStore().getState().getBikeState().getBike();
        if (bike != null) {
            ConnectivityView view = this.view;
            if (view != null) {
                view.bindBike(bike);
            }
            CTProductTypeModel cTProductTypeModel = null;
            Iterator<CTProductTypeModel> it = AppReducer.getStore().getState().getBikeSubscriptionState().getProducts().iterator();
            while (it.hasNext()) {
                CTProductTypeModel next = it.next();
                if (next.getProductType() == ProductType.CONNECTIVITY) {
                    cTProductTypeModel = next;
                    break;
                }
            }
            // Only an explicit TRUE counts as active; a missing product or a null flag opens the
            // dialog. This differs from the details screen, where those cases show the toggle as
            // on.
            boolean active = cTProductTypeModel != null
                    ? kotlin.jvm.internal.Intrinsics.areEqual(cTProductTypeModel.getActive(), Boolean.TRUE) : false;
            ConnectivityView view2 = this.view;
            if (active) {
                if (view2 != null) {
                    view2.showSubscription(cTProductTypeModel);
                }
                return;
            }
            if (view2 != null) {
                view2.showConnectivityDialog();
            }
        }
    }
}
