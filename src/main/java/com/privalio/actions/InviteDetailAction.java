/*
 * ReKotlin action carrying one non-null InviteModel. The constructor keeps the given reference
 * without a check, and getPayload() returns that same object.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class InviteDetailAction implements Action {
    @NotNull
    private final InviteModel payload;

    @NotNull
    public final InviteModel getPayload() {
        return this.payload;
    }

    public InviteDetailAction(@NotNull InviteModel payload) {
        this.payload = payload;
    }
}
