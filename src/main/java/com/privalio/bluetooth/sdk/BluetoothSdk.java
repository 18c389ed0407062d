/*
 * Singleton that reports whether a bike is connected. It reads AppContainer.bleSession's device
 * manager on every call, so the answer follows connects and disconnects without caching anything.
 */
package com.privalio.bluetooth.sdk;

import com.privalio.ble.AppContainer;

/**
 * Answers questions about the Bluetooth session for screens that do not talk to the bike.
 */
public final class BluetoothSdk {

    private static final BluetoothSdk instance = new BluetoothSdk();

    private BluetoothSdk() {
    }

    public static BluetoothSdk getInstance() {
        return instance;
    }

    /**
     * True while a bike is connected; false also before the session is set up.
     */
    public boolean isBluetoothConnected() {
        // The session is read into a local once, so the null check and the call below use the same
        // value.
        AppContainer.BleSessionHolder session = AppContainer.bleSession;
        return session != null && session.getDeviceManager().isConnected();
    }
}
