/*
 * Callback that BleConnectionManager calls with connection states, alongside what it pushes onto
 * stateSubject.
 */
package com.privalio.ble;

import com.privalio.status.BikeConnectionState;

public interface BleStateListener {

    void onStateChanged(BikeConnectionState state);

}
