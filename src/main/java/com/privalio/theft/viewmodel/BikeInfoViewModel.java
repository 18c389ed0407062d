/*
 * Reads the selected bike, the user and the bike type from the global store once, when
 * constructed, and exposes the bike and bike type through getters. Later changes to the store are
 * not reflected, so a new instance is needed to see them.
 */
package com.privalio.theft.viewmodel;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.User;

import org.rekotlin.Store;

public final class BikeInfoViewModel extends BikeViewModel {

    private final Bike bike;

    private final User user;

    private final BikeType bikeType;

    public BikeInfoViewModel() {
        Store<AppState> store = AppReducer.getStore();

        this.bike = store.getState().getBikeState().getSelectedBike();
        this.user = store.getState().getUserState().getUser();
        this.bikeType = store.getState().getBikeTypeState().getBikeType();
    }

    public final Bike getBike() {
        return this.bike;
    }

    public final BikeType getBikeType() {
        return this.bikeType;
    }
}
