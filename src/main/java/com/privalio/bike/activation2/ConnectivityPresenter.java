/*
 * Checks Bluetooth availability through the shared BluetoothStateChecker on the io scheduler and
 * passes each Boolean result to the attached view's loading state on the main thread. The
 * subscription belongs to the app middleware.
 */
package com.privalio.bike.activation2;

import android.content.Context;

import com.privalio.base.ViewPresenter;
import com.privalio.bike.register.view.BikeRegistrationView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bluetooth.BluetoothStateChecker;

import io.reactivex.disposables.Disposable;

public final class ConnectivityPresenter extends ViewPresenter<BikeRegistrationView> {
    private final Bike bike;

    public ConnectivityPresenter() {
        AppState state = AppReducer.getStore().getState();
        bike = state.getBikeState().getBike();
    }

    public final void checkConnectivity(Context context) {
        io.reactivex.Observable<Boolean> availableObservable = BluetoothStateChecker.instance.checkAvailable(context).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        if (availableObservable != null) {
            io.reactivex.Observable<Boolean> observable = availableObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (observable != null) {
                Disposable disposable = observable.subscribe(connectivityAvailable -> {
                    BikeRegistrationView view = getView();
                    if (view != null)
                        view.setLoading(connectivityAvailable);
                });
                // The middleware keeps the subscription past a detach, and any result that arrives
                // after it is dropped by the null check on getView.
                if (disposable != null)
                    AppReducer.getMiddleware().add(disposable);
            }
        }
    }
}
