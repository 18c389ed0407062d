/*
 * Carries no state, so any two instances are interchangeable for receivers.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when the ECU was locked. Has no fields.
 */
public final class EcuLockSuccessEvent {

    public EcuLockSuccessEvent() {
    }
}
