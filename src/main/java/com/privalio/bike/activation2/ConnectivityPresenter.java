package com.privalio.bike.activation2;

import android.content.Context;

import com.privalio.base.ViewPresenter;
import com.privalio.bike.register.view.BikeRegistrationView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bluetooth.BluetoothStateChecker;

import f.c.c0.c_2;

public final class ConnectivityPresenter extends ViewPresenter<BikeRegistrationView> {
    private final Bike bike;

    public ConnectivityPresenter() {
        // Bike is read once from the store snapshot at construction; later bike changes in the
        // store are not reflected.
        AppState state = AppReducer.getStore().e();
        bike = state.getBikeState().getBike();
    }

    public final void checkConnectivity(Context context) {
        // The check is subscribed on one scheduler and observed on another. The view callback runs
        // on the observing one.
        f.c.m_2<Boolean> availableObservable = BluetoothStateChecker.Companion.checkAvailable(context).subscribeOn(f.c.i0.a.c());
        if (availableObservable != null) {
            f.c.m_2<Boolean> observable = availableObservable.observeOn(f.c.b0.b.a.a());
            if (observable != null) {
                c_2 disposable = observable.subscribe(connectivityAvailable -> {
                    BikeRegistrationView view = getView();
                    if (view != null)
                        view.setLoading(connectivityAvailable);
                });
                // The subscription is held by the app middleware, not this presenter. It can
                // outlive the view, hence the null-view check above.
                if (disposable != null)
                    AppReducer.getMiddleware().b(disposable);
            }
        }
    }
}
