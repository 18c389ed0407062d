/*
 * Carries no data; receivers react to the event type alone.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when the device switched off. Has no fields.
 */
public final class DeviceOffEvent {

    public DeviceOffEvent() {
    }
}
