/*
 * Ends the shared device search when its timer fires.
 */
package com.privalio.ble.search;

import java.util.TimerTask;

public final class EndSearchTask extends TimerTask {
    @Override
    public void run() {
        BleDeviceSearch.runEndSearchTick(BleDeviceSearch.instance);
    }
}
