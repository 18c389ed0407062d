/*
 * Reads VARIABLE_INFO on request and pushes each decoded map into a PublishSubject shared by all
 * subscribers. Read errors are logged and never reach the subject, so it never terminates and
 * subscribers only ever see successful readings.
 */
package com.privalio.ble.connection;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * Reads the values that change while riding (battery, range, switch states). Readings are only
 * taken on request and reach everyone subscribed to getVariableInformation() at that moment.
 */
public final class VariableInfoProvider {

    private final BleDeviceManager deviceManager;

    private final PublishSubject<HashMap<String, String>> variableInformation = PublishSubject.create();

    private final CompositeDisposable requests = new CompositeDisposable();

    public VariableInfoProvider(BleDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public Observable<HashMap<String, String>> getVariableInformation() {
        return variableInformation;
    }

    /**
     * Takes one reading. Without a connected bike nothing is read and nothing is emitted.
     */
    public void requestVariableInformation() {
        if (deviceManager.getConnection() == null) {
            Timber.d("[BLE] No bike connected, variable information not read");
            return;
        }
        // The read is subscribed on the io scheduler, so readings are emitted on that thread. Each
        // pending read stays in requests until it ends or is cleared.
        requests.add(deviceManager.getConnection().readCharacteristic(BikeGatt.VARIABLE_INFO)
                .map(BikeGatt::decode)
                .subscribeOn(Schedulers.io())
                .subscribe(variableInformation::onNext, Timber::e));
    }

    /**
     * Drops readings still under way and takes a fresh one.
     */
    public void refreshVariableInformation() {
        // clear() disposes the pending reads so their results are never emitted, but keeps the
        // composite open for the read that follows.
        requests.clear();
        requestVariableInformation();
    }
}
