package com.privalio.bike.activation2;

import android.content.Context;

import com.privalio.base.ViewPresenter;
import com.privalio.bike.register.view.BikeOptionsView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bluetooth.BluetoothStateChecker;
import com.privalio.bluetooth.LocationPermissionChecker;

import f.c.c0.c_2;

/**
 * Two independent checks drive one view: Bluetooth availability sets privacy acceptance, and
 * location permission sets the blocked state.
 */
public final class ServicePresenter extends ViewPresenter<BikeOptionsView> {
    private final Bike bike;

    public ServicePresenter() {
        // Snapshot taken once at construction; later store updates do not change this bike.
        AppState state = AppReducer.getStore().e();
        bike = state.getBikeState().getBike();
    }

    public void checkService(Context context) {
        f.c.m_2<Boolean> availableObservable = BluetoothStateChecker.Companion.checkAvailable(context).subscribeOn(f.c.i0.a.c());
        if (availableObservable != null) {
            f.c.m_2<Boolean> observable = availableObservable.observeOn(f.c.b0.b.a.a());
            if (observable != null) {
                // The Bluetooth availability flag is passed unchanged to setPrivacyAccepted.
                c_2 disposable = observable.subscribe(privacyOptionEnabled -> {
                    BikeOptionsView view = getView();
                    if (view != null)
                        view.setPrivacyAccepted(privacyOptionEnabled);
                });
                if (disposable != null)
                    AppReducer.getMiddleware().b(disposable);
            }
        }
    }

    /**
     * Same pattern as checkService, but the emitted flag is the location permission result and
     * goes to setBlocked.
     */
    public void checkServiceAlt(Context context) {
        f.c.m_2<Boolean> availableObservable = LocationPermissionChecker.Companion.checkLocationPermission(context).subscribeOn(f.c.i0.a.c());
        if (availableObservable != null) {
            f.c.m_2<Boolean> observable = availableObservable.observeOn(f.c.b0.b.a.a());
            if (observable != null) {
                c_2 disposable = observable.subscribe(privacyOptionEnabled -> {
                    BikeOptionsView view = getView();
                    if (view != null)
                        view.setBlocked(privacyOptionEnabled);
                });
                // Held by the app middleware, so a value can arrive after the view is gone.
                if (disposable != null)
                    AppReducer.getMiddleware().b(disposable);
            }
        }
    }
}
