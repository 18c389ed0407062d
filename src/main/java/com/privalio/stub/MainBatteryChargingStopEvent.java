/*
 * Has no fields; receivers only need its type to react to it.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when the main battery stopped charging. Has no fields.
 */
public final class MainBatteryChargingStopEvent {

    public MainBatteryChargingStopEvent() {
    }
}
