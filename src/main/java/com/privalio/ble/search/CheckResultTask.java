/*
 * Runs one result check of the shared device search per timer tick.
 */
package com.privalio.ble.search;

import java.util.TimerTask;

public final class CheckResultTask extends TimerTask {
    @Override
    public void run() {
        BleDeviceSearch.runCheckResultTick(BleDeviceSearch.instance);
    }
}
