/*
 * No payload is attached; the event's class carries the meaning.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when the ERL was locked. Has no fields.
 */
public final class ErlLockSuccessEvent {

    public ErlLockSuccessEvent() {
    }
}
