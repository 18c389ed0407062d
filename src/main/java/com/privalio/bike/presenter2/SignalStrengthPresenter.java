/*
 * Streams Bluetooth signal strength to a view, forwarding only values that differ from the last
 * one shown. Nothing happens on attach; a caller must invoke subscribeSignal, which subscribes to
 * the manager's range stream and then asks the manager to refresh.
 */
package com.privalio.bike.presenter2;

import com.privalio.base.BasePresenter;
import com.privalio.ble.BleConnectionManager;
import com.privalio.core.AppReducer;
import com.privalio.bike.contract.features.ServiceListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import timber.log.Timber;

public final class SignalStrengthPresenter extends BasePresenter<ServiceListener> {
    /**
     * Holds the last value forwarded to the view; it starts null, so the first non-null reading is
     * always shown.
     */
    private Integer lastSignal;

    @Override
    protected void onViewAttached() {
    }

    public final void subscribeSignal() {
        BleConnectionManager bleConnectionManager = BleConnectionManager.INSTANCE;
        Observable<Integer> range = bleConnectionManager.getRange().subscribeOn(io.reactivex.schedulers.Schedulers.io());
        if (range != null) {
            Observable<Integer> observeOn = range.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (observeOn != null) {
                SignalStrengthPresenter presenter = this;
                Disposable subscription = observeOn.subscribe(signal -> updateSignal(presenter, signal), th -> logError(th));
                if (subscription != null) {
                    // Kept in the middleware's collection, so it is not tied to this presenter's
                    // view lifecycle.
                    AppReducer.getMiddleware().add(subscription);
                }
            }
        }
        // Runs after the subscription is in place, so values produced following the refresh reach
        // updateSignal.
        bleConnectionManager.refresh();
    }

    private static final void updateSignal(SignalStrengthPresenter signalStrengthPresenter, Integer num) {
        // Example: emissions 3, 3, 5 show 3 and then 5, and the repeated 3 is skipped.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(signalStrengthPresenter.lastSignal, num)) {
            signalStrengthPresenter.lastSignal = num;
            ServiceListener view = signalStrengthPresenter.view;
            if (view != null) {
                view.showSignalStrength(num);
            }
        }
    }

    private static final void logError(Throwable th) {
        Timber.e(th);
    }
}
