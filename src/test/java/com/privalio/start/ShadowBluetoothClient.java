/*
 * Replaces RxBleClient.create under Robolectric, so every client the app asks for is a new
 * BikeInReach built on the given context.
 */
package com.privalio.start;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.ble.BikeInReach;

/**
 * The phone's Bluetooth as RxAndroidBle reaches it: the client the app creates at its start is the
 * stand-in with one bike in reach.
 */
@Implements(RxBleClient.class)
public class ShadowBluetoothClient {

    @Implementation
    protected static RxBleClient create(Context context) {
        return new BikeInReach(context);
    }
}
