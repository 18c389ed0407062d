/*
 * Returns the given password reset state for every action, creating the defaults only when the
 * state is null.
 */
package com.privalio.reducer;

import com.privalio.state.PasswordResetState;
import com.privalio.state.PasswordResetStateDefaults;

import org.rekotlin.Action;

/**
 * Reducer for the password reset slice. No action changes it, so it keeps its defaults.
 */
public final class SessionReducer {

    public static PasswordResetState reduce(Action action, PasswordResetState state) {
        if (state == null) {
            state = PasswordResetStateDefaults.create();
        }
        return state;
    }
}
