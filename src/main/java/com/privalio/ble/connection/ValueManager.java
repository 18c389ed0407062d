/*
 * Turns the bike's VALUES notifications into decoded maps and pushes them into one PublishSubject
 * that outlives connections. startValueUpdates subscribes once to the current connection.
 * stopValueUpdates disposes that subscription, so a later start can set up notifications again.
 */
package com.privalio.ble.connection;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * Follows the values the bike notifies (battery and support mode) once startValueUpdates() was
 * called on a connection.
 */
public final class ValueManager {

    private final BleDeviceManager deviceManager;

    private final PublishSubject<HashMap<String, String>> valueUpdate = PublishSubject.create();

    private Disposable updates;

    public ValueManager(BleDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * Starts the notifications once per connection. Without a connected bike nothing starts.
     */
    public void startValueUpdates() {
        // While a subscription is live, repeated calls do nothing. A disposed subscription, or
        // none at all, lets a new one start.
        if (updates != null && !updates.isDisposed()) {
            return;
        }
        if (deviceManager.getConnection() == null) {
            Timber.d("[BLE] No bike connected, value updates not started");
            return;
        }
        // setupNotification emits one inner Observable once notifications are on, and flatMap
        // turns it into the payloads. An error such as a lost link is only logged: it ends this
        // subscription, isDisposed() then returns true, and valueUpdate itself never terminates.
        updates = deviceManager.getConnection().setupNotification(BikeGatt.VALUES)
                .flatMap(notifications -> notifications)
                .map(BikeGatt::decode)
                .subscribe(valueUpdate::onNext, Timber::e);
    }

    public void stopValueUpdates() {
        if (updates != null) {
            updates.dispose();
        }
    }

    public Observable<HashMap<String, String>> getValueUpdate() {
        return valueUpdate;
    }
}
