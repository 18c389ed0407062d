/*
 * Immutable rekotlin action pairing a username and a password, both fixed by the constructor and
 * returned unchanged by their getters.
 */
package com.privalio.core.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for a login with username and password.
 */
public final class LoginRequestAction implements Action {

    @NotNull
    private final String username;
    @NotNull
    private final String password;

    /**
     * Both strings are stored as given, with no trimming, emptiness or null check.
     */
    public LoginRequestAction(@NotNull String username, @NotNull String password) {
        this.username = username;
        this.password = password;
    }

    @NotNull
    public final String getUsername() {
        return this.username;
    }

    @NotNull
    public final String getPassword() {
        return this.password;
    }
}
