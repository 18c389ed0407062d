/*
 * Reads the STATIC_INFO characteristic of the current connection and decodes it into a key/value
 * map.
 */
package com.privalio.ble.connection;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Reads the values that do not change while connected, such as the software versions.
 */
public final class StaticInfoProvider {

    private final BleDeviceManager deviceManager;

    public StaticInfoProvider(BleDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * One read per subscription, keyed by BikeAttributeKey names. Fails when no bike is connected.
     */
    public Observable<HashMap<String, String>> getStaticInformation() {
        // defer checks the connection at subscribe time rather than when this method is called, so
        // an Observable built before connecting works once a bike is connected.
        return Observable.defer(() -> {
            if (deviceManager.getConnection() == null) {
                return Observable.error(new IllegalStateException("No bike connected"));
            }
            return deviceManager.getConnection().readCharacteristic(BikeGatt.STATIC_INFO)
                    .map(BikeGatt::decode)
                    .toObservable();
        });
    }
}
