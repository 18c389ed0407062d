/*
 * Holds nothing; the class itself is the whole message sent.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when the ECU was unlocked. Has no fields.
 */
public final class EcuUnlockSuccessEvent {

    public EcuUnlockSuccessEvent() {
    }
}
