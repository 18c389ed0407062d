package com.privalio.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.privalio.troubleshooting.items.source.StatusChecker;

import f.c.m_2;

public final class BluetoothStateChecker implements StatusChecker {
    public static final BluetoothStateChecker instance = new BluetoothStateChecker();

    private BluetoothStateChecker() {
    }

    @Override
    public m_2<Boolean> checkAvailable(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // False only when an adapter exists and is switched off. A device without any Bluetooth
        // adapter reports true.
        return (bluetoothAdapter != null) && !bluetoothAdapter.isEnabled() ?
                m_2.just(false) :
                m_2.just(true);
    }
}
