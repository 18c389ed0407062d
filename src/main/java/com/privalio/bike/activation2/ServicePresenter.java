/*
 * Runs two separate checks and reports each Boolean result to the attached options view on the
 * main thread. checkService asks BluetoothStateChecker whether Bluetooth is available and sets
 * privacy accepted. checkServiceAlt asks LocationPermissionChecker about the location permission
 * and sets blocked. Both checks work on the io scheduler and hand their subscriptions to the app
 * middleware.
 */
package com.privalio.bike.activation2;

import android.content.Context;

import com.privalio.base.ViewPresenter;
import com.privalio.bike.register.view.BikeOptionsView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bluetooth.BluetoothStateChecker;
import com.privalio.bluetooth.LocationPermissionChecker;

import io.reactivex.disposables.Disposable;

public final class ServicePresenter extends ViewPresenter<BikeOptionsView> {
    private final Bike bike;

    public ServicePresenter() {
        AppState state = AppReducer.getStore().getState();
        bike = state.getBikeState().getBike();
    }

    public void checkService(Context context) {
        io.reactivex.Observable<Boolean> availableObservable = BluetoothStateChecker.instance.checkAvailable(context).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        if (availableObservable != null) {
            io.reactivex.Observable<Boolean> observable = availableObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (observable != null) {
                Disposable disposable = observable.subscribe(privacyOptionEnabled -> {
                    BikeOptionsView view = getView();
                    if (view != null)
                        view.setPrivacyAccepted(privacyOptionEnabled);
                });
                // The subscription is owned by the middleware, so a result that arrives after
                // detach is dropped by the null check on getView.
                if (disposable != null)
                    AppReducer.getMiddleware().add(disposable);
            }
        }
    }

    public void checkServiceAlt(Context context) {
        io.reactivex.Observable<Boolean> availableObservable = LocationPermissionChecker.instance.checkLocationPermission(context).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        if (availableObservable != null) {
            io.reactivex.Observable<Boolean> observable = availableObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (observable != null) {
                Disposable disposable = observable.subscribe(privacyOptionEnabled -> {
                    BikeOptionsView view = getView();
                    if (view != null)
                        view.setBlocked(privacyOptionEnabled);
                });
                // This subscription also outlives the view, and its late results are dropped by
                // the null check on getView.
                if (disposable != null)
                    AppReducer.getMiddleware().add(disposable);
            }
        }
    }
}
