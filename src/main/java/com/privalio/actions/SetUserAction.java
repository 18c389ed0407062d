/*
 * Immutable action holding one non-null User set in the constructor and returned unchanged by
 * getUser; nothing else is carried.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.User;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the loaded user.
 */
public final class SetUserAction implements Action {

    @NotNull
    private final User user;

    public SetUserAction(@NotNull User user) {
        this.user = user;
    }

    @NotNull
    public final User getUser() {
        return this.user;
    }
}
