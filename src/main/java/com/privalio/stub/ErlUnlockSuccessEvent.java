/*
 * Contains no fields, so instances differ in nothing but identity.
 */
package com.privalio.stub;

/**
 * Posted on the event bus when the ERL was unlocked. Has no fields.
 */
public final class ErlUnlockSuccessEvent {

    public ErlUnlockSuccessEvent() {
    }
}
