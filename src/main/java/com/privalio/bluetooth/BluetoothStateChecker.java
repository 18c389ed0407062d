/*
 * Reports whether Bluetooth is switched on as a single-value Observable, through the shared
 * StatusChecker interface, using one stateless singleton.
 */
package com.privalio.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.privalio.troubleshooting.items.source.StatusChecker;

import io.reactivex.Observable;

public final class BluetoothStateChecker implements StatusChecker {
    public static final BluetoothStateChecker instance = new BluetoothStateChecker();

    private BluetoothStateChecker() {
    }

    @Override
    public Observable<Boolean> checkAvailable(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // False only when an adapter exists and is switched off; a device with no adapter at all
        // reports true.
        return (bluetoothAdapter != null) && !bluetoothAdapter.isEnabled() ?
                Observable.just(false) :
                Observable.just(true);
    }
}
