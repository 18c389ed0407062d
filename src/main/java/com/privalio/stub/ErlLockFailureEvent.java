/*
 * An empty event; receivers learn only which outcome occurred.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when locking the ERL failed. Has no fields.
 */
public final class ErlLockFailureEvent {

    public ErlLockFailureEvent() {
    }
}
