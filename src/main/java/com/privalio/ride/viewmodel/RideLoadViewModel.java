package com.privalio.ride.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.repository.RideService;

import f.c.c0.c_2;

import java.util.Iterator;

import m.a.a;

/**
 * Supplies one ride, preferring the copy already in the store's ride list over calling fetchRide.
 */
public final class RideLoadViewModel extends BikeViewModel {
    private final MutableLiveData<Ride> ride = new MutableLiveData<>();

    private static final void onRideLoaded(RideLoadViewModel viewModel, Ride loaded) {
        viewModel.ride.m(loaded);
    }

    private static final void onRideLoadError(Throwable error) {
        a.d(error);
    }

    public final void loadRide(int rideId) {
        Object obj;
        // Linear search of the cached list. The first ride with a matching id wins, so any later
        // duplicates are ignored.
        Iterator<Ride> it = ((AppState) AppReducer.getStore().e()).getRidesListState().getRides().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Ride) obj).getId() == rideId) {
                break;
            }
        }
        Ride cachedRide = (Ride) obj;
        // Only a cache miss triggers fetchRide; a cached ride is never refetched here.
        if (cachedRide == null) {
            // Fetch errors are only logged, and the ride LiveData keeps whatever it held.
            c_2 disposable = new RideService().fetchRide(rideId).subscribeOn(f.c.i0.a.c()).observeOn(f.c.b0.b.a.a()).subscribe(loaded -> onRideLoaded(this, loaded), error -> onRideLoadError(error));
            if (disposable != null) {
                getDisposables().b(disposable);
                return;
            }
            return;
        }
        this.ride.m(cachedRide);
    }

    public final LiveData<Ride> getRide() {
        return this.ride;
    }
}
