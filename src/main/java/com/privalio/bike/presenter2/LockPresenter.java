/*
 * Drives the lock screen for the bike taken from the store at construction. On attach, it binds
 * the bike and the stored digital-lock flag and, when the Bluetooth SDK reports a connection,
 * saves the bike's Bluetooth password. setEcuLocked sends the lock command over Bluetooth when
 * connected and, in every case where a bike exists, also to the repository; a success then
 * dispatches a state update and shows the returned lock value.
 */
package com.privalio.bike.presenter2;

import com.privalio.base.BasePresenter;
import com.privalio.ble.BleConnectionManager;
import com.privalio.device.bluetooth.security.BluetoothPasswordStore;
import com.privalio.bluetooth.sdk.BluetoothSdk;
import com.privalio.core.AppReducer;
import com.privalio.actions.BikeStateUpdated;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.repository.BikeStateRepository;
import com.privalio.status.BikeConnectionState;
import com.privalio.bike.contract.BikeLoadListener;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.collections.MapsKt;

public final class LockPresenter extends BasePresenter<BikeLoadListener> {
    /**
     * Captured once when the presenter is created, so a bike selected later in the store is not
     * seen by this presenter.
     */
    private Bike bike = AppReducer.getStore().getState().getBikeState().getBike();

    @Override
    protected void onViewAttached() {
        Bike bike2 = this.bike;
        if (bike2 != null) {
            BikeLoadListener view = this.view;
            if (view != null) {
                view.bindBike(bike2);
            }
            CTBikeStateModel model = AppReducer.getStore().getState().getBikeStateState().getBikeStateModel();
            Boolean isDigitalLockLocked;
            boolean z;
            // A missing model or a null lock flag is shown as unlocked (false).
            if (model != null && (isDigitalLockLocked = model.isDigitalLockLocked()) != null) {
                z = isDigitalLockLocked;
            } else {
                z = false;
            }
            BikeLoadListener view2 = this.view;
            if (view2 != null) {
                view2.onLockStateChanged(z);
            }
        }
        // The password is stored only while connected, and it is skipped when there is no bike or
        // the bike has no password.
        if (!BluetoothSdk.getInstance().isBluetoothConnected()) {
            return;
        }
        Bike bike3 = this.bike;
        if (bike3 != null) {
            String bluetoothPassword = bike3.getBluetoothPassword();
            if (bluetoothPassword != null) {
                BluetoothPasswordStore.INSTANCE.setPassword(bluetoothPassword);
            }
        }
    }

    public final void checkBluetoothConnected() {
        BluetoothSdk.getInstance().isBluetoothConnected();
    }

    /**
     * The Bluetooth command is sent only in the Connected state, but the repository request is
     * sent regardless whenever a bike exists. Its disposable is kept in the middleware's
     * collection.
     */
    public final void setEcuLocked(boolean z) {
        BleConnectionManager bleConnectionManager = BleConnectionManager.INSTANCE;
        if (bleConnectionManager.getState() == BikeConnectionState.Connected) {
            bleConnectionManager.setLock(z);
        }
        Bike bike2 = this.bike;
        if (bike2 != null) {
            LockPresenter presenter = this;
            Disposable subscribe = new BikeStateRepository().setEcuLocked(bike2.getId(), z).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(map -> applyLockResult(bike2, presenter, map), th -> reportLockError(presenter, th));
            if (subscribe != null) {
                AppReducer.getMiddleware().add(subscribe);
            }
        }
    }

    /**
     * The update is dispatched before the view check, so the store learns of the change even with
     * no view attached. Kotlin's getValue throws NoSuchElementException if the response map lacks
     * "ecu_locked".
     */
    private static final void applyLockResult(Bike bike2, LockPresenter lockPresenter, HashMap hashMap) {
        AppReducer.getStore().dispatch(new BikeStateUpdated(bike2.getId()));
        BikeLoadListener view = lockPresenter.view;
        if (view == null) {
            return;
        }
        view.onLockStateChanged((Boolean) MapsKt.getValue(hashMap, "ecu_locked"));
    }

    /**
     * Errors go only to the view and are dropped when none is attached.
     */
    private static final void reportLockError(LockPresenter lockPresenter, Throwable th) {
        BikeLoadListener view = lockPresenter.view;
        if (view == null) {
            return;
        }
        view.onError(th);
    }
}
