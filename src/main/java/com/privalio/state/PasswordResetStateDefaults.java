/*
 * Builds the starting PasswordResetState: both flags false and no error.
 */
package com.privalio.state;

/**
 * Initial state: no reset requested.
 */
public final class PasswordResetStateDefaults {

    public static PasswordResetState create() {
        return new PasswordResetState(false, false, null);
    }
}
