/*
 * Builds the starting UserState with both flags false and both references null.
 */
package com.privalio.state;

/**
 * Initial user state: not loading, nothing loaded, no user and no error.
 */
public final class AuthSection {

    public static UserState create() {
        return new UserState(false, false, null, null);
    }
}
