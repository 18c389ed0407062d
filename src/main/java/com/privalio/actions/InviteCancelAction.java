/*
 * Immutable action holding the revoked InviteModel; the model is stored by reference, not copied,
 * and getPayload returns that same object each time.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries an invite that was revoked.
 */
public final class InviteCancelAction implements Action {

    @NotNull
    private final InviteModel payload;

    public InviteCancelAction(@NotNull InviteModel payload) {
        this.payload = payload;
    }

    @NotNull
    public final InviteModel getPayload() {
        return this.payload;
    }
}
