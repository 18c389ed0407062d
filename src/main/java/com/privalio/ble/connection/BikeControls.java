/*
 * Builds on/off commands for the bike's engine and ECU lock and writes them to the CONTROL
 * characteristic of BleDeviceManager's current connection. Both public methods go through send,
 * which skips the write when no connection exists. Writes run on the io scheduler, and their
 * outcome is only logged.
 */
package com.privalio.ble.connection;

import com.privalio.ble.model.attribute.BikeAttributeKey;
import com.privalio.device.bluetooth.security.BluetoothPasswordStore;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Switches the engine and the ECU lock. Each command carries the bike's Bluetooth password from
 * BluetoothPasswordStore.
 */
public final class BikeControls {

    private final BleDeviceManager deviceManager;

    private final CompositeDisposable commands = new CompositeDisposable();

    public BikeControls(BleDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public void switchPower(boolean on) {
        send(BikeAttributeKey.bikePower, on);
    }

    public void switchEcu(boolean on) {
        send(BikeAttributeKey.bikeEcuLock, on);
    }

    private void send(BikeAttributeKey key, boolean on) {
        if (deviceManager.getConnection() == null) {
            Timber.d("[BLE] No bike connected, %s not switched", key);
            return;
        }
        // Insertion order is kept, so the password line is always encoded first: switchPower(true)
        // writes "password=<stored password>" and then "bikePower=1" on the next line.
        Map<String, String> command = new LinkedHashMap<>();
        String password = BluetoothPasswordStore.INSTANCE.getPassword();
        command.put("password", password != null ? password : "");
        command.put(key.toString(), on ? "1" : "0");
        commands.add(deviceManager.getConnection().writeCharacteristic(BikeGatt.CONTROL, BikeGatt.encode(command))
                .subscribeOn(Schedulers.io())
                .subscribe(written -> Timber.d("[BLE] %s switched to %s", key, on), Timber::e));
    }
}
