/*
 * Immutable action holding one InviteModel, fixed at construction and read through getPayload; it
 * has the same shape as InviteCancelAction and differs only by class.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries an invite that was accepted.
 */
public final class InviteAccepted implements Action {

    @NotNull
    private final InviteModel payload;

    public InviteAccepted(@NotNull InviteModel payload) {
        this.payload = payload;
    }

    @NotNull
    public final InviteModel getPayload() {
        return this.payload;
    }
}
