package com.privalio.bike.presenter2;

import com.privalio.base.BasePresenter;
import com.privalio.ble.BleConnectionManager;
import com.privalio.core.AppReducer;
import com.privalio.bike.contract.features.ServiceListener;

import f.c.c0.c_2;
import f.c.m_2;

import m.a.a;

public final class SignalStrengthPresenter extends BasePresenter<ServiceListener> {
    /**
     * Last reading sent to the view. It starts null, so the first non-null reading is always
     * shown.
     */
    private Integer lastSignal;

    @Override
    protected void onViewAttached() {
    }

    /**
     * Must be called explicitly, because onViewAttached subscribes nothing. refresh runs only
     * after the subscription has been set up.
     */
    public final void subscribeSignal() {
        BleConnectionManager bleConnectionManager = BleConnectionManager.INSTANCE;
        m_2<Integer> range = bleConnectionManager.getRange().subscribeOn(f.c.i0.a.c());
        if (range != null) {
            m_2<Integer> observeOn = range.observeOn(f.c.b0.b.a.a());
            if (observeOn != null) {
                SignalStrengthPresenter presenter = this;
                c_2 subscription = observeOn.subscribe(signal -> updateSignal(presenter, signal), th -> logError(th));
                if (subscription != null) {
                    AppReducer.getMiddleware().b(subscription);
                }
            }
        }
        bleConnectionManager.refresh();
    }

    /**
     * lastSignal advances even when no view is attached.
     */
    private static final void updateSignal(SignalStrengthPresenter signalStrengthPresenter, Integer num) {
        if (!kotlin.c0.c.m_2.c(signalStrengthPresenter.lastSignal, num)) {
            signalStrengthPresenter.lastSignal = num;
            ServiceListener view = signalStrengthPresenter.view;
            if (view != null) {
                view.showSignalStrength(num);
            }
        }
    }

    private static final void logError(Throwable th) {
        a.d(th);
    }
}
