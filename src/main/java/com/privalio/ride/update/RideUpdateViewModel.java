/*
 * Holds the latest Ride emitted by a RideTracker and exposes it as LiveData. The constructor
 * subscribes at once. The tracker's ride stream runs on the io scheduler, and each emission is
 * delivered on the Android main thread and posted to the LiveData. Errors are only logged through
 * Timber. The subscription's Disposable goes to the app-wide middleware from AppReducer, not to
 * this ViewModel. When the tracker is null, as with the no-argument constructor, no subscription
 * is made and the LiveData stays empty.
 */
package com.privalio.ride.update;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privalio.core.AppReducer;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ride.tracking.RideTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RideUpdateViewModel extends ViewModel {
    private final RideTracker rideUpdateService;
    private MutableLiveData<Ride> rideLiveData;

    private static final void onRideUpdated(RideUpdateViewModel viewModel, Ride ride) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, only the last one reaches observers.
        viewModel.rideLiveData.postValue(ride);
    }

    private static final void logError(Throwable error) {
        timber.log.Timber.e(error);
    }

    public RideUpdateViewModel(RideTracker rideUpdateService) {
        this.rideUpdateService = rideUpdateService;
        this.rideLiveData = new MutableLiveData<>();
        subscribeToRideUpdates();
    }

    // Kotlin default-argument constructor: the service defaults to null
    public RideUpdateViewModel(RideTracker rideTracker, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, null is used and the passed rideTracker is ignored; the
        // no-argument constructor passes mask 1.
        this((mask & 1) != 0 ? null : rideTracker);
    }

    public RideUpdateViewModel() {
        this(null, 1, null);
    }

    private final void subscribeToRideUpdates() {
        Observable<Ride> rideObservable;
        Observable<Ride> subscribed;
        if (this.rideUpdateService != null) {
            RideTracker rideTracker = this.rideUpdateService;
            // If the tracker, its observable or any scheduler step is null, the method returns
            // without subscribing and without any error.
            if (!(rideTracker == null || (rideObservable = rideTracker.observeRide()) == null || (subscribed = rideObservable.subscribeOn(Schedulers.io())) == null)) {
                Observable<Ride> observed = subscribed.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                if (observed != null) {
                    Disposable disposable = observed.subscribe(ride -> onRideUpdated(this, ride), error -> logError(error));
                    if (disposable != null) {
                        AppReducer.getMiddleware().add(disposable);
                    }
                }
            }
        }
    }

    public final LiveData<Ride> getRideLiveData() {
        return this.rideLiveData;
    }
}
