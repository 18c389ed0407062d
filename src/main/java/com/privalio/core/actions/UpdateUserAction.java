/*
 * Immutable rekotlin action holding one User; the reference is stored, not copied, so later
 * changes to that User show through getUser.
 */
package com.privalio.core.actions;

import com.privalio.ctkit.sdk.data.User;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for the user to be updated.
 */
public final class UpdateUserAction implements Action {

    @NotNull
    private final User user;

    public UpdateUserAction(@NotNull User user) {
        this.user = user;
    }

    @NotNull
    public final User getUser() {
        return this.user;
    }
}
