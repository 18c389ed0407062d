/*
 * An empty marker; the event type alone signals the charging start.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when the main battery started charging. Has no fields.
 */
public final class MainBatteryChargingStartEvent {

    public MainBatteryChargingStartEvent() {
    }
}
