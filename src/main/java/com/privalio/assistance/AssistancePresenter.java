/*
 * Hands the assistance view the bike read from the app store at construction; every attach calls
 * showBike with that same snapshot, so later store changes are not shown.
 */
package com.privalio.assistance;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;

public final class AssistancePresenter extends BasePresenter<AssistanceView> {
    private Bike bike;

    public AssistancePresenter() {
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
    }

    @Override
    protected void onViewAttached() {
        AssistanceView assistanceView = this.view;
        if (assistanceView != null) {
            assistanceView.showBike(this.bike);
        }
    }
}
