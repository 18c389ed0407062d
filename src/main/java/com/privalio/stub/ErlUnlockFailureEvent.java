/*
 * A marker without data; receivers tell it apart by its type only.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when unlocking the ERL failed. Has no fields.
 */
public final class ErlUnlockFailureEvent {

    public ErlUnlockFailureEvent() {
    }
}
