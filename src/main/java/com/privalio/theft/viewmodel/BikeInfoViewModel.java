package com.privalio.theft.viewmodel;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.User;

import k.b.d_2;

public final class BikeInfoViewModel extends BikeViewModel {

    private final Bike bike;

    private final User user;

    private final BikeType bikeType;

    /**
     * The store is read once here, so a later change of selected bike or bike type is not seen by
     * this instance.
     */
    public BikeInfoViewModel() {
        d_2<AppState> store = AppReducer.getStore();

        this.bike = store.e().getBikeState().getSelectedBike();
        this.user = store.e().getUserState().getUser();
        this.bikeType = store.e().getBikeTypeState().getBikeType();
    }

    public final Bike getBike() {
        return this.bike;
    }

    public final BikeType getBikeType() {
        return this.bikeType;
    }
}
