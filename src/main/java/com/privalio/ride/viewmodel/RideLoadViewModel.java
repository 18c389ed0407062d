/*
 * Supplies a single Ride, looked up by id, as LiveData. It prefers the copy already in the store's
 * ride list and falls back to a network fetch. loadRide scans the stored rides in order for the
 * first matching id. A hit is posted at once. A miss starts RideService.fetchRide on the io
 * scheduler, with the result observed on the main thread. Fetch errors are only logged, so the
 * LiveData keeps whatever value it held before.
 */
package com.privalio.ride.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.repository.RideService;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;

import timber.log.Timber;

public final class RideLoadViewModel extends BikeViewModel {
    private final MutableLiveData<Ride> ride = new MutableLiveData<>();

    private static final void onRideLoaded(RideLoadViewModel viewModel, Ride loaded) {
        viewModel.ride.postValue(loaded);
    }

    private static final void onRideLoadError(Throwable error) {
        Timber.e(error);
    }

    public final void loadRide(int rideId) {
        Object obj;
        // The search is linear and stops at the first match, so if two stored rides share an id
        // the earlier one is used.
        Iterator<Ride> it = ((AppState) AppReducer.getStore().getState()).getRidesListState().getRides().iterator();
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
        if (cachedRide == null) {
            Disposable disposable = new RideService().fetchRide(rideId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loaded -> onRideLoaded(this, loaded), error -> onRideLoadError(error));
            if (disposable != null) {
                // The fetch subscription joins the disposables collection provided by
                // BikeViewModel.
                getDisposables().add(disposable);
                return;
            }
            return;
        }
        this.ride.postValue(cachedRide);
    }

    public final LiveData<Ride> getRide() {
        return this.ride;
    }
}
