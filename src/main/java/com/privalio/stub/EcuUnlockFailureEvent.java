/*
 * A marker type without data; receivers tell it apart by its class.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when unlocking the ECU failed. Has no fields.
 */
public final class EcuUnlockFailureEvent {

    public EcuUnlockFailureEvent() {
    }
}
