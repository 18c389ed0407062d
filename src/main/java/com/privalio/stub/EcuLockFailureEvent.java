/*
 * Has no fields, so every instance means the same to receivers.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when locking the ECU failed. Has no fields.
 */
public final class EcuLockFailureEvent {

    public EcuLockFailureEvent() {
    }
}
