/*
 * An empty marker event; only its type tells receivers what happened.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when the device switched on. Has no fields.
 */
public final class DeviceOnEvent {

    public DeviceOnEvent() {
    }
}
